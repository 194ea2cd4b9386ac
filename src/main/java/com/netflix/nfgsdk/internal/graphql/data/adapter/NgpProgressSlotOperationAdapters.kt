/*
 * Reads and writes the response of NgpProgressReadSlotQuery. DataAdapter hands the optional
 * ngpProgress_slot object to NgpProgressSlotAdapter. That adapter reads __typename first, then
 * rewinds the reader so that OnNgpProgressSlotAdapter and OnNgpProgressValidationErrorAdapter can
 * each read their part from the same object. A slot part carries a CurrentSnapshot, which also
 * reads __typename, rewinds and passes the whole object to
 * DownloadRecordAdapters.DownloadRecordAdapter. On writing, the same parts are emitted inline into
 * one object, giving the flat shape the readers expect. Both rewinding adapters are reached here
 * only through Adapters.obj(..., true).
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.DownloadRecordAdapters
import w0.Adapter
import w0.Adapters
import w0.CustomScalarAdapters
import w0.i_2

public object NgpProgressSlotOperationAdapters {
  /**
   * Pairs the object's __typename with the DownloadRecordAdapter fragment, which is read over the
   * whole object so it sees every field, including those this loop has already passed.
   */
  public object CurrentSnapshotAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.CurrentSnapshot>
      {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.CurrentSnapshot {
      var __typename: String? = null
      // selectName yields 0 only for __typename, and any other result ends the loop, so the
      // remaining fields are left for the fragment read after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename fails here with IllegalStateException, before any fragment data is
      // read.
      check(__typename != null) {
        "__typename was not found"
      }
      // Rewinding returns the reader to the start of this object; without it the fragment adapter
      // would start where the loop stopped.
      reader.rewind()
      val snapshotFields = DownloadRecordAdapters.DownloadRecordAdapter.fromJson(reader,
          customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.CurrentSnapshot(
        __typename = __typename,
        snapshot = snapshotFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.CurrentSnapshot
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields are written into the same object right after __typename, with no
      // nested name, matching how fromJson read them.
      DownloadRecordAdapters.DownloadRecordAdapter.toJson(writer, customScalarAdapters,
          value.snapshot)
    }
  }

  public object DataAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.Data>
      {
    private val RESPONSE_NAMES: List<String> = listOf(
      "ngpProgress_slot"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.Data {
      var ngpProgressSlot: com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.NgpProgress_slot? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // When ngpProgress_slot is absent or JSON null, the variable stays null and Data is
          // built with a null slot.
          0 -> ngpProgressSlot = Adapters.nullable(Adapters.obj(NgpProgressSlotAdapter, true)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.Data(
        ngpProgress_slot = ngpProgressSlot
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.Data
    ) {
      writer.name("ngpProgress_slot")
      Adapters.nullable(Adapters.obj(NgpProgressSlotAdapter, true)).toJson(writer,
          customScalarAdapters, value.ngpProgress_slot)
    }
  }

  /**
   * Builds the slot result from __typename plus up to two optional parts; each part is set only
   * when the i_2.a test on its type name and __typename passes.
   */
  public object NgpProgressSlotAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.NgpProgress_slot>
      {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.NgpProgress_slot {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) {
        "__typename was not found"
      }
      // Each type-conditioned part is read from the start of the same object
      reader.rewind()
      // For example, when neither test passes for the received __typename, both parts stay null
      // and only __typename is kept.
      var slot = if (i_2.a(i_2.c("NGPProgress_Slot"), customScalarAdapters.f(),
              __typename)) {
        OnNgpProgressSlotAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      // A second rewind is needed because the slot part may already have moved through the object,
      // and the validation-error read must also start from its first field.
      reader.rewind()
      var validationError = if (i_2.a(i_2.c("NGPProgress_ValidationError"),
              customScalarAdapters.f(), __typename)) {
        OnNgpProgressValidationErrorAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      return com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.NgpProgress_slot(
        __typename = __typename,
        onNGPProgress_Slot = slot,
        onNGPProgress_ValidationError = validationError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.NgpProgress_slot
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Only non-null parts are written, each inline after __typename, so a value with both parts
      // null produces an object holding just __typename.
      if (value.onNGPProgress_Slot != null) {
        OnNgpProgressSlotAdapter.toJson(writer, customScalarAdapters, value.onNGPProgress_Slot)
      }
      if (value.onNGPProgress_ValidationError != null) {
        OnNgpProgressValidationErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPProgress_ValidationError)
      }
    }
  }

  public object OnNgpProgressSlotAdapter :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.OnNGPProgress_Slot> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "slotClientId",
      "currentSnapshot"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.OnNGPProgress_Slot {
      var slotClientId: String? = null
      var currentSnapshot: com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.CurrentSnapshot? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slotClientId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // The nested object is handed to CurrentSnapshotAdapter, which reads it twice by means
          // of rewind.
          1 -> currentSnapshot = Adapters.obj(CurrentSnapshotAdapter, true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required: if a response lacks slotClientId or currentSnapshot, that
      // variable stays null and the !! here throws NullPointerException.
      return com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.OnNGPProgress_Slot(
        slotClientId = slotClientId!!,
        currentSnapshot = currentSnapshot!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.OnNGPProgress_Slot
    ) {
      writer.name("slotClientId")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
      writer.name("currentSnapshot")
      Adapters.obj(CurrentSnapshotAdapter, true).toJson(writer, customScalarAdapters,
          value.currentSnapshot)
    }
  }

  public object OnNgpProgressValidationErrorAdapter :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.OnNGPProgress_ValidationError> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "description"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.OnNGPProgress_ValidationError {
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // description may be absent or JSON null, and in either case the part is built with a
          // null description.
          0 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.OnNGPProgress_ValidationError(
        description = description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.OnNGPProgress_ValidationError
    ) {
      // The key is always written, and a null description goes through the nullable string adapter
      // instead of being left out.
      writer.name("description")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
