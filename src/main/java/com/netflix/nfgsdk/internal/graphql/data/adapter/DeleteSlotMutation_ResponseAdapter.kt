/*
 * Turns the JSON response of a slot-deletion mutation into typed objects and writes them back out.
 * Data reads the ngpProgress_deleteSlot field through DeleteSlotResult, which reads __typename and
 * then, after reader.D(), checks each of three type names and hands the object to
 * SlotConflictError, DeleteSlotSuccess or ValidationError. SlotConflictError nests
 * CurrentSnapshot, which passes the same object on to DownloadRecordAdapters for the snapshot
 * fields. Every adapter shares the one reader, so __typename must be read before any fragment, and
 * each toJson writes fields in the same order and under the same names that its fromJson reads.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation as DeleteSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.DownloadRecordAdapters
import w0.Adapter
import w0.Adapters
import w0.CustomScalarAdapters
import w0.i_2

object DeleteSlotMutation_ResponseAdapter {
    /**
     * Builds a snapshot from its __typename plus the fields read by the download-record fragment
     * adapter from the same JSON object.
     */
    object CurrentSnapshot : Adapter<DeleteSlotMutation.CurrentSnapshot> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): DeleteSlotMutation.CurrentSnapshot {
            var __typename: String? = null

            while (true) {
                // Branch numbers are positions in RESPONSE_NAMES, so 0 means "__typename"; the
                // loop stops at the first result that has no branch.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing __typename throws IllegalStateException with this message before any
            // fragment parsing starts.
            check(__typename != null) { "__typename was not found" }

            // Rewind so the fragment adapter reads the same object again.
            reader.D()
            val snapshotFields = DownloadRecordAdapters.DownloadRecordAdapter.fromJson(reader, customScalarAdapters)

            return DeleteSlotMutation.CurrentSnapshot(
                __typename,
                snapshotFields
            )
        }

        /**
         * Writes only field names and values, no object boundaries, so it relies on the caller to
         * have the enclosing object open.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DeleteSlotMutation.CurrentSnapshot
        ) {
            writer.J("__typename")
            Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
            DownloadRecordAdapters.DownloadRecordAdapter.toJson(
                writer,
                customScalarAdapters,
                value.snapshot
            )
        }

        /**
         * The position of each name here is the number matched in fromJson, so adding a name needs
         * a matching branch.
         */
        private val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Holds the conflicting snapshot; currentSnapshot stays null when the loop never matches its
     * name.
     */
    object SlotConflictError : Adapter<DeleteSlotMutation.OnNGPProgress_SlotConflictError> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): DeleteSlotMutation.OnNGPProgress_SlotConflictError {
            var currentSnapshot: DeleteSlotMutation.CurrentSnapshot? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // CurrentSnapshot is wrapped by Adapters.c with true and then Adapters.b, and
                    // toJson uses the same chain so reading and writing stay symmetric.
                    0 -> currentSnapshot = Adapters.b(Adapters.c(CurrentSnapshot, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return DeleteSlotMutation.OnNGPProgress_SlotConflictError(
                currentSnapshot
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DeleteSlotMutation.OnNGPProgress_SlotConflictError
        ) {
            writer.J("currentSnapshot")
            Adapters.b(Adapters.c(CurrentSnapshot, true)).toJson(writer, customScalarAdapters, value.currentSnapshot)
        }

        private val RESPONSE_NAMES: List<String> = listOf("currentSnapshot")
    }

    /**
     * Reads the union result: __typename first, then each fragment whose type check passes.
     */
    object DeleteSlotResult : Adapter<DeleteSlotMutation.NgpProgress_deleteSlot> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): DeleteSlotMutation.NgpProgress_deleteSlot {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            check(__typename != null) { "__typename was not found" }

            // Each fragment is read from the start of the object, and only if its type matches __typename.
            reader.D()
            // The condition takes the type-name set, customScalarAdapters.f() and the __typename
            // just read; when it fails, that fragment field is simply null.
            val onSlotConflictError: DeleteSlotMutation.OnNGPProgress_SlotConflictError? = if (i_2.a(i_2.c("NGPProgress_SlotConflictError"), customScalarAdapters.f(), __typename)) {
                SlotConflictError.fromJson(reader, customScalarAdapters)
            } else {
                null
            }

            reader.D()
            // The three checks are independent with no else between them, so more than one
            // fragment can be non-null if several conditions hold.
            val onDeleteSlotSuccess: DeleteSlotMutation.OnNGPProgress_DeleteSlotSuccess? = if (i_2.a(i_2.c("NGPProgress_DeleteSlotSuccess"), customScalarAdapters.f(), __typename)) {
                DeleteSlotSuccess.fromJson(reader, customScalarAdapters)
            } else {
                null
            }

            reader.D()
            val onValidationError: DeleteSlotMutation.OnNGPProgress_ValidationError? = if (i_2.a(i_2.c("NGPProgress_ValidationError"), customScalarAdapters.f(), __typename)) {
                ValidationError.fromJson(reader, customScalarAdapters)
            } else {
                null
            }

            // __typename is kept alongside the fragments so callers can tell which branch the
            // server returned even when every fragment is null.
            return DeleteSlotMutation.NgpProgress_deleteSlot(
                __typename,
                onSlotConflictError,
                onDeleteSlotSuccess,
                onValidationError
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DeleteSlotMutation.NgpProgress_deleteSlot
        ) {
            writer.J("__typename")
            Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
            // Only non-null fragments are written, always after __typename and in the order
            // conflict, success, validation; for example, a value with just the success fragment
            // set writes __typename, slotClientId and lastSnapshotId.
            if (value.onNGPProgress_SlotConflictError != null) {
                SlotConflictError.toJson(writer, customScalarAdapters, value.onNGPProgress_SlotConflictError)
            }
            if (value.onNGPProgress_DeleteSlotSuccess != null) {
                DeleteSlotSuccess.toJson(writer, customScalarAdapters, value.onNGPProgress_DeleteSlotSuccess)
            }
            if (value.onNGPProgress_ValidationError != null) {
                ValidationError.toJson(writer, customScalarAdapters, value.onNGPProgress_ValidationError)
            }
        }

        private val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Holds the slot client id and last snapshot id returned on success; both are required.
     */
    object DeleteSlotSuccess : Adapter<DeleteSlotMutation.OnNGPProgress_DeleteSlotSuccess> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): DeleteSlotMutation.OnNGPProgress_DeleteSlotSuccess {
            var slotClientId: String? = null
            var lastSnapshotId: String? = null

            // Key order in the JSON does not matter because the branch number picks the variable,
            // and a repeated key overwrites the earlier value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> slotClientId = Adapters.a.fromJson(reader, customScalarAdapters)
                    1 -> lastSnapshotId = Adapters.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The !! operators throw NullPointerException, with no custom message, if either field
            // was absent from the object.
            return DeleteSlotMutation.OnNGPProgress_DeleteSlotSuccess(
                slotClientId!!,
                lastSnapshotId!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DeleteSlotMutation.OnNGPProgress_DeleteSlotSuccess
        ) {
            writer.J("slotClientId")
            Adapters.a.toJson(writer, customScalarAdapters, value.slotClientId)
            writer.J("lastSnapshotId")
            Adapters.a.toJson(writer, customScalarAdapters, value.lastSnapshotId)
        }

        private val RESPONSE_NAMES: List<String> = listOf("slotClientId", "lastSnapshotId")
    }

    /**
     * Top-level adapter for the mutation's data object, whose only field is the delete-slot
     * result.
     */
    object Data : Adapter<DeleteSlotMutation.Data> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): DeleteSlotMutation.Data {
            // Stays null when ngpProgress_deleteSlot is absent, and the null is passed straight
            // into Data.
            var deleteSlot: DeleteSlotMutation.NgpProgress_deleteSlot? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> deleteSlot = Adapters.b(Adapters.c(DeleteSlotResult, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return DeleteSlotMutation.Data(
                deleteSlot
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DeleteSlotMutation.Data
        ) {
            // This key must match the RESPONSE_NAMES entry below so that written output can be
            // read back by fromJson.
            writer.J("ngpProgress_deleteSlot")
            Adapters.b(Adapters.c(DeleteSlotResult, true)).toJson(writer, customScalarAdapters, value.ngpProgress_deleteSlot)
        }

        private val RESPONSE_NAMES: List<String> = listOf("ngpProgress_deleteSlot")
    }

    /**
     * Holds the validation message; description is read with Adapters.i rather than Adapters.a and
     * stays null when the field is missing.
     */
    object ValidationError : Adapter<DeleteSlotMutation.OnNGPProgress_ValidationError> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): DeleteSlotMutation.OnNGPProgress_ValidationError {
            var description: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> description = Adapters.i.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return DeleteSlotMutation.OnNGPProgress_ValidationError(
                description
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DeleteSlotMutation.OnNGPProgress_ValidationError
        ) {
            writer.J("description")
            // Writes description even when it is null, using the same Adapters.i adapter that
            // fromJson uses.
            Adapters.i.toJson(writer, customScalarAdapters, value.description)
        }

        private val RESPONSE_NAMES: List<String> = listOf("description")
    }
}
