/*
 * Maps the upiHandleAvailability response, modelled by the shouldSample classes, between JSON and
 * models, and writes the query's handle variable. Data passes the upiHandleAvailability object to
 * UpiHandleAvailability, which reads __typename and rewinds before each of two type checks, so
 * each matching branch parses the object from its first key. The available branch leads to
 * LocalizedDescription and the unavailable-error branch to Alert; both read __typename, rewind and
 * hand the whole object to a fragment adapter. Writing follows the same path and skips branches
 * that are null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.ValueFieldsResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.shouldSample
import w0.*

/**
 * Response adapters of the upiHandleAvailability query (class shouldSample): upiHandleAvailability { __typename
 * ... on UPIHandleAvailable { localizedDescription { __typename ...localizedStringFields } }
 * ... on UPIHandleUnavailableError { alert { __typename ...alertFields } } }.
 */
object UpiHandleAvailabilityQuery_ResponseAdapter {
  object Data : Adapter<shouldSample.Data> {
    private val RESPONSE_NAMES = listOf("upiHandleAvailability")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): shouldSample.Data {
      var upiHandleAvailability: shouldSample.UpiHandleAvailability? = null
      // Loops over keys until selectName returns something other than index 0; a missing
      // upiHandleAvailability key leaves the field null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> upiHandleAvailability = Adapters.b(Adapters.c(UpiHandleAvailability, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return shouldSample.Data(upiHandleAvailability)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: shouldSample.Data) {
      writer.name("upiHandleAvailability")
      Adapters.b(Adapters.c(UpiHandleAvailability, true)).toJson(writer, customScalarAdapters, value.upiHandleAvailability)
    }
  }

  // Reads the result object once for __typename and then, after rewinds, once more per
  // inline-fragment branch whose type check passes.
  object UpiHandleAvailability : Adapter<shouldSample.UpiHandleAvailability> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): shouldSample.UpiHandleAvailability {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException, since both type checks depend on it.
      checkNotNull(__typename) { "__typename was not found" }
      // Rewinding returns to the object's first key, so OnUPIHandleAvailable sees
      // localizedDescription even though the loop may have read past it.
      reader.rewind()
      val available = if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("UPIHandleAvailable"), customScalarAdapters.variables(), __typename)) {
        OnUPIHandleAvailable.fromJson(reader, customScalarAdapters)
      } else null
      // A second rewind is required because the first branch adapter, when run, may have consumed
      // the object's keys.
      reader.rewind()
      val unavailable = if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("UPIHandleUnavailableError"), customScalarAdapters.variables(), __typename)) {
        OnUPIHandleUnavailableError.fromJson(reader, customScalarAdapters)
      } else null
      // Both branches are kept side by side; each one whose check fails is null, so a typename
      // matching neither yields only __typename.
      return shouldSample.UpiHandleAvailability(__typename, available, unavailable)
    }

    /**
     * Writes __typename, then the fields of each non-null branch into the same object, in the same
     * order as fromJson reads the branches.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: shouldSample.UpiHandleAvailability) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onUPIHandleAvailable?.let { OnUPIHandleAvailable.toJson(writer, customScalarAdapters, it) }
      value.onUPIHandleUnavailableError?.let { OnUPIHandleUnavailableError.toJson(writer, customScalarAdapters, it) }
    }
  }

  // Holds the fields selected only when the typename is accepted as UPIHandleAvailable.
  object OnUPIHandleAvailable : Adapter<shouldSample.OnUPIHandleAvailable> {
    private val RESPONSE_NAMES = listOf("localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): shouldSample.OnUPIHandleAvailable {
      var localizedDescription: shouldSample.LocalizedDescription? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> localizedDescription = Adapters.b(Adapters.c(LocalizedDescription, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // localizedDescription stays null when the key is absent; no error is raised.
      return shouldSample.OnUPIHandleAvailable(localizedDescription)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: shouldSample.OnUPIHandleAvailable) {
      writer.name("localizedDescription")
      Adapters.b(Adapters.c(LocalizedDescription, true)).toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  // Reads the description object twice: the loop takes __typename, then after a rewind
  // ValueFieldsResponseAdapter.Fields parses the whole object as the localizedStringFields
  // fragment.
  object LocalizedDescription : Adapter<shouldSample.LocalizedDescription> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): shouldSample.LocalizedDescription {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException with this message.
      checkNotNull(__typename) { "__typename was not found" }
      reader.rewind()
      return shouldSample.LocalizedDescription(__typename, ValueFieldsResponseAdapter.Fields.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: shouldSample.LocalizedDescription) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into the same object right after __typename.
      ValueFieldsResponseAdapter.Fields.toJson(writer, customScalarAdapters, value.localizedStringFields)
    }
  }

  // Holds the alert selected only when the typename is accepted as UPIHandleUnavailableError; a
  // missing alert key leaves it null.
  object OnUPIHandleUnavailableError : Adapter<shouldSample.OnUPIHandleUnavailableError> {
    private val RESPONSE_NAMES = listOf("alert")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): shouldSample.OnUPIHandleUnavailableError {
      var alert: shouldSample.Alert? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> alert = Adapters.b(Adapters.c(Alert, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return shouldSample.OnUPIHandleUnavailableError(alert)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: shouldSample.OnUPIHandleUnavailableError) {
      writer.name("alert")
      Adapters.b(Adapters.c(Alert, true)).toJson(writer, customScalarAdapters, value.alert)
    }
  }

  // Same two-pass reading as LocalizedDescription, but the rewound object goes to
  // AlertFieldsResponseAdapter.Alert for the alertFields fragment.
  object Alert : Adapter<shouldSample.Alert> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): shouldSample.Alert {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename this throws IllegalStateException before the fragment is parsed.
      checkNotNull(__typename) { "__typename was not found" }
      reader.rewind()
      return shouldSample.Alert(__typename, AlertFieldsResponseAdapter.Alert.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: shouldSample.Alert) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AlertFieldsResponseAdapter.Alert.toJson(writer, customScalarAdapters, value.alertFields)
    }
  }
}

/** Writes the variables of the upiHandleAvailability query: $handle. */
object UpiHandleAvailabilityQuery_VariablesAdapter {
  /**
   * Writes the handle pair into an object the caller has opened; there is no reading counterpart,
   * so these variables can only be serialized.
   */
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: shouldSample) {
    writer.name("handle")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.handle)
  }
}
