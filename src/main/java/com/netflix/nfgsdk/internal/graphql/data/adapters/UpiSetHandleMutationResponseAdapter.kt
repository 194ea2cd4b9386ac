/*
 * Maps the upiSetHandle result of UpiSetHandleMutation between JSON and models, and writes the
 * mutation's handle variable. Data passes upiSetHandle to UpiSetHandle, which reads __typename and
 * rewinds before each of four type checks, so every matching branch parses the same object from
 * its first key. The success branch reads a Handle; the three error branches are built from one
 * generic ErrorBranch, parameterized by four functions that construct and take apart the alert and
 * branch models. Each branch's alert goes through a nested adapter that rewinds and hands the
 * object to AlertFieldsResponseAdapter.Alert. Writing mirrors reading and skips null branches.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapters

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.UpiSetHandleMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsResponseAdapter
import w0.*

/**
 * Response adapters of UpiSetHandleMutation: upiSetHandle { __typename ... on UPISetHandleSuccess { handle { __typename
 * fullHandle } } ... on UPIHandleValidationError / UPIHandleModerationError / UPIHandleUnavailableError { __typename
 * alert { __typename ...alertFields } } }.
 */
object UpiSetHandleMutationResponseAdapter {
  object Data : Adapter<UpiSetHandleMutation.Data> {
    private val RESPONSE_NAMES = listOf("upiSetHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.Data {
      var upiSetHandle: UpiSetHandleMutation.UpiSetHandle? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing upiSetHandle key leaves the field null, and Data is built with it rather
          // than failing.
          0 -> upiSetHandle = Adapters.b(Adapters.c(UpiSetHandle, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpiSetHandleMutation.Data(upiSetHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiSetHandleMutation.Data) {
      writer.name("upiSetHandle")
      Adapters.b(Adapters.c(UpiSetHandle, true)).toJson(writer, customScalarAdapters, value.upiSetHandle)
    }
  }

  // Reads the result object once for __typename, then rewinds before each of four type checks so
  // every matching branch parses the object from its first key.
  object UpiSetHandle : Adapter<UpiSetHandleMutation.UpiSetHandle> {
    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * True when BooleanExpressions.evaluate accepts typename for the one possible type given,
     * under the operation's variables.
     */
    private fun matches(customScalarAdapters: CustomScalarAdapters, typename: String, type: String) =
        BooleanExpressions.evaluate(BooleanExpressions.possibleTypes(type), customScalarAdapters.variables(), typename)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.UpiSetHandle {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException, since all four checks depend on it.
      checkNotNull(__typename) { "__typename was not found" }
      reader.rewind()
      val success = if (matches(customScalarAdapters, __typename, "UPISetHandleSuccess")) OnUPISetHandleSuccess.fromJson(reader, customScalarAdapters) else null
      // Each rewind is required because the previous branch adapter, when run, may have consumed
      // the object's keys.
      reader.rewind()
      val validation = if (matches(customScalarAdapters, __typename, "UPIHandleValidationError")) OnUPIHandleValidationError.fromJson(reader, customScalarAdapters) else null
      reader.rewind()
      val moderation = if (matches(customScalarAdapters, __typename, "UPIHandleModerationError")) OnUPIHandleModerationError.fromJson(reader, customScalarAdapters) else null
      reader.rewind()
      val unavailable = if (matches(customScalarAdapters, __typename, "UPIHandleUnavailableError")) OnUPIHandleUnavailableError.fromJson(reader, customScalarAdapters) else null
      // Example: a typename accepted only as UPIHandleModerationError leaves success, validation
      // and unavailable null and fills moderation; one matching no check leaves all four null.
      return UpiSetHandleMutation.UpiSetHandle(__typename, success, validation, moderation, unavailable)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiSetHandleMutation.UpiSetHandle) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each non-null branch writes its keys into the same object after __typename, in the order
      // fromJson reads them.
      value.onUPISetHandleSuccess?.let { OnUPISetHandleSuccess.toJson(writer, customScalarAdapters, it) }
      value.onUPIHandleValidationError?.let { OnUPIHandleValidationError.toJson(writer, customScalarAdapters, it) }
      value.onUPIHandleModerationError?.let { OnUPIHandleModerationError.toJson(writer, customScalarAdapters, it) }
      value.onUPIHandleUnavailableError?.let { OnUPIHandleUnavailableError.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnUPISetHandleSuccess : Adapter<UpiSetHandleMutation.OnUPISetHandleSuccess> {
    private val RESPONSE_NAMES = listOf("handle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.OnUPISetHandleSuccess {
      var handle: UpiSetHandleMutation.Handle? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // handle is read with false as the second argument to Adapters.c, where the other nested
          // objects in this file pass true; an absent key leaves handle null.
          0 -> handle = Adapters.b(Adapters.c(Handle, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpiSetHandleMutation.OnUPISetHandleSuccess(handle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiSetHandleMutation.OnUPISetHandleSuccess) {
      writer.name("handle")
      Adapters.b(Adapters.c(Handle, false)).toJson(writer, customScalarAdapters, value.handle)
    }
  }

  // Reads __typename and fullHandle in a single pass, with no rewind.
  object Handle : Adapter<UpiSetHandleMutation.Handle> {
    private val RESPONSE_NAMES = listOf("__typename", "fullHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.Handle {
      var __typename: String? = null
      var fullHandle: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> fullHandle = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename!! throws NullPointerException when the key is missing, while an absent
      // fullHandle stays null.
      return UpiSetHandleMutation.Handle(__typename!!, fullHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiSetHandleMutation.Handle) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("fullHandle")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }

  /** Reads an error branch: { __typename alert { __typename ...alertFields } }; the three branches share its shape. */
  class ErrorBranch<A : Any, E : Any>(
    private val makeAlert: (String, AlertFields) -> A,
    private val alertOf: (A) -> Pair<String, AlertFields>,
    private val make: (String, A?) -> E,
    private val parts: (E) -> Pair<String, A?>,
  ) : Adapter<E> {
    /**
     * Keys of an error-branch object: index 0 is __typename, index 1 is alert.
     */
    private val names = listOf("__typename", "alert")
    /**
     * Adapter for the nested alert object: it reads __typename, rewinds, lets
     * AlertFieldsResponseAdapter.Alert parse the whole object, and combines both through
     * makeAlert; alertOf reverses this for writing.
     */
    private val alert = object : Adapter<A> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): A {
        var typename: String? = null
        while (true) {
          when (reader.selectName(listOf("__typename"))) {
            0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // A missing alert __typename throws IllegalStateException before the fragment is parsed.
        checkNotNull(typename) { "__typename was not found" }
        reader.rewind()
        return makeAlert(typename, AlertFieldsResponseAdapter.Alert.fromJson(reader, customScalarAdapters))
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: A) {
        // alertOf splits the model into typename and fragment fields, both written into one
        // object.
        val (typename, fields) = alertOf(value)
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, typename)
        AlertFieldsResponseAdapter.Alert.toJson(writer, customScalarAdapters, fields)
      }
    }

    /**
     * Reads __typename and alert in one pass with no rewind, then builds the branch model through
     * make.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): E {
      var typename: String? = null
      var value: A? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = Adapters.b(Adapters.c(alert, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // typename!! throws NullPointerException if the branch object lacks __typename; a missing
      // alert is passed to make as null.
      return make(typename!!, value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: E) {
      // parts returns the typename and a possibly null alert; both keys are written even when the
      // alert is null.
      val (typename, a) = parts(value)
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, typename)
      writer.name("alert")
      Adapters.b(Adapters.c(alert, true)).toJson(writer, customScalarAdapters, a)
    }
  }

  // The three error branches are ErrorBranch instances that differ only in the models they build:
  // Alert with OnUPIHandleValidationError here, Alert1 and Alert2 below.
  val OnUPIHandleValidationError = ErrorBranch(
    { t, f -> UpiSetHandleMutation.Alert(t, f) }, { it.__typename to it.alertFields },
    { t, a -> UpiSetHandleMutation.OnUPIHandleValidationError(t, a) }, { it.__typename to it.alert })
  // Builds Alert1 and OnUPIHandleModerationError.
  val OnUPIHandleModerationError = ErrorBranch(
    { t, f -> UpiSetHandleMutation.Alert1(t, f) }, { it.__typename to it.alertFields },
    { t, a -> UpiSetHandleMutation.OnUPIHandleModerationError(t, a) }, { it.__typename to it.alert })
  // Builds Alert2 and OnUPIHandleUnavailableError.
  val OnUPIHandleUnavailableError = ErrorBranch(
    { t, f -> UpiSetHandleMutation.Alert2(t, f) }, { it.__typename to it.alertFields },
    { t, a -> UpiSetHandleMutation.OnUPIHandleUnavailableError(t, a) }, { it.__typename to it.alert })
}

/** Writes the variables of UpiSetHandleMutation: $handle. */
object UpiSetHandleMutationVariablesAdapter {
  /**
   * Writes the handle pair into an object the caller has opened; there is no reading counterpart.
   */
  fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiSetHandleMutation) {
    writer.name("handle")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.handle)
  }
}
