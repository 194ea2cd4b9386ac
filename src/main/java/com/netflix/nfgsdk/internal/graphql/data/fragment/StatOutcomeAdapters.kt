/*
 * Reads and writes StatOutcome JSON, where one object holds __typename together with the fields of
 * whichever inline fragment applies. StatOutcomeAdapter.fromJson first scans for __typename. Then,
 * for each of the three fragment types in a fixed order, it calls reader.D() and runs that
 * fragment's adapter only when the i_2.a check on the quoted type name, customScalarAdapters.f()
 * and __typename passes. toJson writes __typename and then the fields of every non-null fragment
 * into the same object, because the fragment adapters open no object of their own.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatOutcome.OnNGPStat_ArchivedStatDefinitionError
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatOutcome.OnNGPStat_SubmitStatValueSuccess
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatOutcome.OnNGPStat_UnknownStatDefinitionError
import w0.Adapter
import w0.AnyAdapter
import w0.CustomScalarAdapters
import w0.StringAdapter
import w0.i_2

class StatOutcomeAdapters {
  internal object StatOutcomeAdapter : Adapter<StatOutcome> {
    /**
     * Only __typename is selected in this first pass, and the loop ends on the first selectName
     * result other than 0.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): StatOutcome {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Without __typename no fragment can be chosen, so reading fails here with
      // IllegalStateException instead of building an outcome.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Each inline fragment is read only when __typename satisfies its type condition
      reader.D()
      // Each fragment variable stays null unless its check passes, so a null field means that
      // branch was not read.
      var onNGPStat_SubmitStatValueSuccess: OnNGPStat_SubmitStatValueSuccess? = null
      if (i_2.a(i_2.c("NGPStat_SubmitStatValueSuccess"),
              customScalarAdapters.f(), __typename)
      ) {
        onNGPStat_SubmitStatValueSuccess = OnSubmitStatValueSuccessAdapter.fromJson(reader,
            customScalarAdapters)
      }

      // The same reader.D() call comes before every check, so a further fragment would need the
      // same call-then-check pair to keep the sequence consistent.
      reader.D()
      var onNGPStat_UnknownStatDefinitionError: OnNGPStat_UnknownStatDefinitionError? = null
      if (i_2.a(i_2.c("NGPStat_UnknownStatDefinitionError"),
              customScalarAdapters.f(), __typename)
      ) {
        onNGPStat_UnknownStatDefinitionError = OnUnknownStatDefinitionErrorAdapter.fromJson(reader,
            customScalarAdapters)
      }

      reader.D()
      var onNGPStat_ArchivedStatDefinitionError: OnNGPStat_ArchivedStatDefinitionError? = null
      if (i_2.a(i_2.c("NGPStat_ArchivedStatDefinitionError"),
              customScalarAdapters.f(), __typename)
      ) {
        onNGPStat_ArchivedStatDefinitionError = OnArchivedStatDefinitionErrorAdapter.fromJson(reader,
            customScalarAdapters)
      }

      // __typename passes through unchanged, and the three fragment fields hold whatever the
      // checks let through.
      return StatOutcome(__typename = __typename, onNGPStat_SubmitStatValueSuccess =
      onNGPStat_SubmitStatValueSuccess, onNGPStat_UnknownStatDefinitionError = onNGPStat_UnknownStatDefinitionError, onNGPStat_ArchivedStatDefinitionError =
      onNGPStat_ArchivedStatDefinitionError,)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StatOutcome
    ) {
      writer.J("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Non-null fragments write their fields right after __typename in the same object, in the
      // order success, unknown error, archived error.
      value.onNGPStat_SubmitStatValueSuccess?.let { OnSubmitStatValueSuccessAdapter.toJson(writer,
          customScalarAdapters, it) }
      value.onNGPStat_UnknownStatDefinitionError?.let { OnUnknownStatDefinitionErrorAdapter.toJson(writer,
          customScalarAdapters, it) }
      value.onNGPStat_ArchivedStatDefinitionError?.let { OnArchivedStatDefinitionErrorAdapter.toJson(writer,
          customScalarAdapters, it) }
    }
  }

  internal object OnSubmitStatValueSuccessAdapter :
      Adapter<OnNGPStat_SubmitStatValueSuccess> {
    /**
     * Indexes 0 to 2 map to statDefinitionName, statValue and aggregatedStatValue in the when
     * below.
     */
    private val RESPONSE_NAMES = listOf("statDefinitionName", "statValue", "aggregatedStatValue")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): OnNGPStat_SubmitStatValueSuccess {
      var statDefinitionName: String? = null
      var statValue: Any? = null
      var aggregatedStatValue: Any? = null

      // A repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> statValue = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> aggregatedStatValue = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three fields are required, and any one that is absent makes !! throw
      // NullPointerException. Both values come from AnyAdapter, so their Kotlin type is whatever
      // that adapter produces.
      return OnNGPStat_SubmitStatValueSuccess(statDefinitionName = statDefinitionName!!, statValue =
      statValue!!, aggregatedStatValue = aggregatedStatValue!!,)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnNGPStat_SubmitStatValueSuccess
    ) {
      writer.J("statDefinitionName")
      StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)

      writer.J("statValue")
      AnyAdapter.toJson(writer, customScalarAdapters, value.statValue)
      writer.J("aggregatedStatValue")
      AnyAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValue)
    }
  }

  internal object OnUnknownStatDefinitionErrorAdapter :
      Adapter<OnNGPStat_UnknownStatDefinitionError> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): OnNGPStat_UnknownStatDefinitionError {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The error fragments select only __typename, and if it is absent, !! throws
      // NullPointerException.
      return OnNGPStat_UnknownStatDefinitionError(__typename = __typename!!,)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnNGPStat_UnknownStatDefinitionError
    ) {
      writer.J("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  internal object OnArchivedStatDefinitionErrorAdapter :
      Adapter<OnNGPStat_ArchivedStatDefinitionError> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): OnNGPStat_ArchivedStatDefinitionError {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename makes !! throw here too, the same as in the unknown-definition error
      // adapter.
      return OnNGPStat_ArchivedStatDefinitionError(__typename = __typename!!,)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnNGPStat_ArchivedStatDefinitionError
    ) {
      // Writes only the type name, the one field this error fragment carries.
      writer.J("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
