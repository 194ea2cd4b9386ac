/*
 * Converts the ngpProgress_saveSlot response between JSON and nested Kotlin objects, with one
 * stateless adapter object for each level. SaveSlotDataAdapter reads the root field through
 * SaveSlotResultAdapter. That adapter reads __typename and then picks the branch adapters for
 * conflict, success or validation error. Success goes on through SlotAdapter to
 * SlotSnapshotAdapter, and conflict goes to ConflictSnapshotAdapter; both snapshot adapters hand
 * their whole object to DownloadRecordAdapter. Every adapter whose fromJson calls rewind is
 * wrapped by its caller with Adapters.obj(..., true), while SlotAdapter, which never rewinds, is
 * wrapped with false. No toJson here opens or closes an object itself; each writes only names and
 * values.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import w0.Adapter
import w0.Adapters
import w0.BooleanExpressions
import w0.CustomScalarAdapters

/**
 * Holds no state; it only groups the nested adapter objects, which refer to each other by their
 * full qualified names.
 */
class SaveSlotResponseAdapter {
    object ConflictSnapshotAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.start.CurrentSnapshot> {
        /**
         * The position of each name in this list is the index that selectName returns, so index 0
         * means __typename.
         */
        private val RESPONSE_NAMES = listOf("__typename")

        /**
         * The fragment adapter writes its own fields after __typename into the same object, so the
         * snapshot fields sit beside __typename and not under a nested name.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.start.CurrentSnapshot) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            com.netflix.nfgsdk.internal.graphql.data.fragment.DownloadRecordAdapters.DownloadRecordAdapter.toJson(writer, customScalarAdapters, value.snapshot)
        }

        /**
         * Reads in two passes: first only __typename, then, after a rewind, the whole object again
         * through the download record fragment adapter.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.start.CurrentSnapshot {
            var __typename: String? = null
            // Fields are read only while selectName returns an index of RESPONSE_NAMES; any other
            // result ends the loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing __typename fails here with IllegalStateException before the fragment is
            // read, so a CurrentSnapshot is never built without its type name.
            check(__typename != null) {
                "__typename was not found"
            }

            // The first pass has already moved past __typename. Without this rewind the fragment
            // adapter would start partway through the object and could miss fields that came
            // before it.
            reader.rewind()
            val snapshotFragment = com.netflix.nfgsdk.internal.graphql.data.fragment.DownloadRecordAdapters.DownloadRecordAdapter.fromJson(reader, customScalarAdapters)
            return com.netflix.nfgsdk.internal.graphql.data.start.CurrentSnapshot(
                    __typename,
                    snapshotFragment
            )
        }
    }

    /**
     * Has the same logic as ConflictSnapshotAdapter but builds SlotCurrentSnapshot, which is the
     * type SlotAdapter uses for a saved slot.
     */
    object SlotSnapshotAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.start.SlotCurrentSnapshot> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.start.SlotCurrentSnapshot) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            com.netflix.nfgsdk.internal.graphql.data.fragment.DownloadRecordAdapters.DownloadRecordAdapter.toJson(writer, customScalarAdapters, value.snapshot)
        }

        /**
         * Follows the same two passes as ConflictSnapshotAdapter.fromJson: __typename first, then
         * a rewind and a full read by the fragment adapter.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.start.SlotCurrentSnapshot {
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

            reader.rewind()
            val snapshotFragment = com.netflix.nfgsdk.internal.graphql.data.fragment.DownloadRecordAdapters.DownloadRecordAdapter.fromJson(reader, customScalarAdapters)
            return com.netflix.nfgsdk.internal.graphql.data.start.SlotCurrentSnapshot(
                    __typename,
                    snapshotFragment
            )
        }
    }

    /**
     * Adapter for the root data object, whose only field is ngpProgress_saveSlot.
     */
    object SaveSlotDataAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.start.Data> {
        private val RESPONSE_NAMES = listOf("ngpProgress_saveSlot")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.start.Data) {
            writer.name("ngpProgress_saveSlot")
            // The result may be null; when it is not, it is written through a buffered object
            // wrapper, matching how fromJson reads it.
            Adapters.nullable(Adapters.obj(com.netflix.nfgsdk.internal.graphql.data.adapter.SaveSlotResponseAdapter.SaveSlotResultAdapter, true)).toJson(writer, customScalarAdapters, value.ngpProgress_saveSlot)
        }

        /**
         * No check is made here, so if ngpProgress_saveSlot never appears, or is JSON null, Data
         * is built with null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.start.Data {
            var ngpProgress_saveSlot: com.netflix.nfgsdk.internal.graphql.data.start.NgpProgress_saveSlot? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ngpProgress_saveSlot = Adapters.nullable(Adapters.obj(com.netflix.nfgsdk.internal.graphql.data.adapter.SaveSlotResponseAdapter.SaveSlotResultAdapter, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return com.netflix.nfgsdk.internal.graphql.data.start.Data(
                    ngpProgress_saveSlot
            )
        }
    }

    /**
     * Reads the polymorphic save result: __typename decides which inline fragment fields are
     * filled.
     */
    object SaveSlotResultAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.start.NgpProgress_saveSlot> {
        private val RESPONSE_NAMES = listOf("__typename")

        /**
         * Writes __typename and then the fields of each non-null fragment into the same object; a
         * null fragment writes nothing at all.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.start.NgpProgress_saveSlot) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if ((value.onNGPProgress_SlotConflictError != null)) {
                com.netflix.nfgsdk.internal.graphql.data.adapter.SaveSlotResponseAdapter.OnSlotConflictErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPProgress_SlotConflictError)
            }

            if ((value.onNGPProgress_SaveSlotSuccess != null)) {
                com.netflix.nfgsdk.internal.graphql.data.adapter.SaveSlotResponseAdapter.OnSaveSlotSuccessAdapter.toJson(writer, customScalarAdapters, value.onNGPProgress_SaveSlotSuccess)
            }

            if ((value.onNGPProgress_ValidationError != null)) {
                com.netflix.nfgsdk.internal.graphql.data.adapter.SaveSlotResponseAdapter.OnValidationErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPProgress_ValidationError)
            }
        }

        /**
         * Builds NgpProgress_saveSlot from __typename and three optional fragments. A fragment
         * whose type check fails stays null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.start.NgpProgress_saveSlot {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A result without __typename stops with IllegalStateException, because the type
            // checks below cannot run without it.
            check(__typename != null) {
                "__typename was not found"
            }

            // Each inline fragment reads the object again from its start.
            reader.rewind()
            // The type check passes __typename and the query variables to
            // BooleanExpressions.evaluate, with NGPProgress_SlotConflictError as the possible
            // type.
            val onSlotConflictError = if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("NGPProgress_SlotConflictError"), customScalarAdapters.variables(), __typename)) {
                com.netflix.nfgsdk.internal.graphql.data.adapter.SaveSlotResponseAdapter.OnSlotConflictErrorAdapter.fromJson(reader, customScalarAdapters)
            } else null

            // Without this rewind OnSaveSlotSuccessAdapter would begin where the conflict branch
            // stopped and could miss the slot field.
            reader.rewind()
            val onSaveSlotSuccess = if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("NGPProgress_SaveSlotSuccess"), customScalarAdapters.variables(), __typename)) {
                com.netflix.nfgsdk.internal.graphql.data.adapter.SaveSlotResponseAdapter.OnSaveSlotSuccessAdapter.fromJson(reader, customScalarAdapters)
            } else null

            // Is needed for the same reason as the rewind before it, so the description field is
            // still readable after the success branch has read.
            reader.rewind()
            val onValidationError = if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("NGPProgress_ValidationError"), customScalarAdapters.variables(), __typename)) {
                com.netflix.nfgsdk.internal.graphql.data.adapter.SaveSlotResponseAdapter.OnValidationErrorAdapter.fromJson(reader, customScalarAdapters)
            } else null

            return com.netflix.nfgsdk.internal.graphql.data.start.NgpProgress_saveSlot(
                    __typename,
                    onSlotConflictError,
                    onSaveSlotSuccess,
                    onValidationError
            )
        }
    }

    /**
     * Reads the conflict branch, whose only field is the snapshot already on the server.
     */
    object OnSlotConflictErrorAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.start.OnNGPProgress_SlotConflictError> {
        private val RESPONSE_NAMES = listOf("currentSnapshot")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.start.OnNGPProgress_SlotConflictError) {
            writer.name("currentSnapshot")
            Adapters.nullable(Adapters.obj(com.netflix.nfgsdk.internal.graphql.data.adapter.SaveSlotResponseAdapter.ConflictSnapshotAdapter, true)).toJson(writer, customScalarAdapters, value.currentSnapshot)
        }

        /**
         * currentSnapshot is optional: if the field is missing or null, the result carries null
         * and no error is raised.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.start.OnNGPProgress_SlotConflictError {
            var currentSnapshot: com.netflix.nfgsdk.internal.graphql.data.start.CurrentSnapshot? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Is wrapped as buffered because ConflictSnapshotAdapter.fromJson rewinds the
                    // reader.
                    0 -> currentSnapshot = Adapters.nullable(Adapters.obj(com.netflix.nfgsdk.internal.graphql.data.adapter.SaveSlotResponseAdapter.ConflictSnapshotAdapter, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return com.netflix.nfgsdk.internal.graphql.data.start.OnNGPProgress_SlotConflictError(
                    currentSnapshot
            )
        }
    }

    /**
     * Reads the success branch, which always carries the saved slot.
     */
    object OnSaveSlotSuccessAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.start.OnNGPProgress_SaveSlotSuccess> {
        private val RESPONSE_NAMES = listOf("slot")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.start.OnNGPProgress_SaveSlotSuccess) {
            // Is not wrapped with Adapters.nullable, so value.slot must never be null when
            // written.
            writer.name("slot")
            Adapters.obj(com.netflix.nfgsdk.internal.graphql.data.adapter.SaveSlotResponseAdapter.SlotAdapter, false).toJson(writer, customScalarAdapters, value.slot)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.start.OnNGPProgress_SaveSlotSuccess {
            var slot: com.netflix.nfgsdk.internal.graphql.data.start.Slot? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Is not buffered (false), since SlotAdapter reads each field once and never
                    // rewinds.
                    0 -> slot = Adapters.obj(com.netflix.nfgsdk.internal.graphql.data.adapter.SaveSlotResponseAdapter.SlotAdapter, false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If "slot" is never matched, slot stays null and the !! throws NullPointerException
            // instead of returning a partial object.
            return com.netflix.nfgsdk.internal.graphql.data.start.OnNGPProgress_SaveSlotSuccess(
                    slot!!
            )
        }
    }

    /**
     * Reads the validation error branch, whose only field is a description string.
     */
    object OnValidationErrorAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.start.OnNGPProgress_ValidationError> {
        private val RESPONSE_NAMES = listOf("description")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.start.OnNGPProgress_ValidationError) {
            writer.name("description")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }

        /**
         * description may be absent or null in the JSON; either way the result holds null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.start.OnNGPProgress_ValidationError {
            var description: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return com.netflix.nfgsdk.internal.graphql.data.start.OnNGPProgress_ValidationError(
                    description
            )
        }
    }

    /**
     * Reads a saved slot, made of its client id and the current snapshot.
     */
    object SlotAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.start.Slot> {
        private val RESPONSE_NAMES = listOf("slotClientId", "currentSnapshot")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.start.Slot) {
            writer.name("slotClientId")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
            writer.name("currentSnapshot")
            Adapters.obj(com.netflix.nfgsdk.internal.graphql.data.adapter.SaveSlotResponseAdapter.SlotSnapshotAdapter, true).toJson(writer, customScalarAdapters, value.currentSnapshot)
        }

        /**
         * Each field is matched by name: index 0 fills slotClientId and index 1 fills
         * currentSnapshot. For example, if only slotClientId arrives, currentSnapshot stays null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.start.Slot {
            var slotClientId: String? = null
            var currentSnapshot: com.netflix.nfgsdk.internal.graphql.data.start.SlotCurrentSnapshot? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> slotClientId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    // Is buffered because SlotSnapshotAdapter.fromJson rewinds the reader to read
                    // its fragment.
                    1 -> currentSnapshot = Adapters.obj(com.netflix.nfgsdk.internal.graphql.data.adapter.SaveSlotResponseAdapter.SlotSnapshotAdapter, true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both fields are required. If either one is still null when the loop ends, the !!
            // throws NullPointerException.
            return com.netflix.nfgsdk.internal.graphql.data.start.Slot(
                    slotClientId!!,
                    currentSnapshot!!
            )
        }
    }
}
