package com.netflix.android.api.cloudsave

import kotlin.jvm.JvmField

/**
 * This interface is used to perform backups of arbitrary binary data.
 */
interface CloudSave {
    /**
     * Deletes the specified slot.
     * Calls the DeleteSlotCallback with the result.
     */
    fun deleteSlot(
        slotId: String,
        callback: DeleteSlotCallback,
    )

    /**
     * Gets the IDs of all existing save slots.
     * Calls the GetSlotIdsCallback with the result.
     */
    fun getSlotIds(callback: GetSlotIdsCallback)

    /**
     * Reads the specified slot.
     * Calls the ReadSlotCallback with the result. This operation returns the binary data, or null if not set.
     */
    fun readSlot(
        slotId: String,
        callback: ReadSlotCallback,
    )

    /**
     * Resolves a conflict when saving.
     * Calls the ResolveConflictCallback with the result.
     */
    fun resolveConflict(
        slotId: String,
        resolution: CloudSaveResolution,
        callback: ResolveConflictCallback,
    )

    /**
     * Saves the specified slot.
     * Calls the SaveSlotCallback with the result.
     */
    fun saveSlot(
        slotId: String,
        slotInfo: SlotInfo,
        callback: SaveSlotCallback,
    )

    /**
     * Describes the callback result. All callbacks to CloudSave return a result that inherits from CallbackResult.
     * The result always contains a status, and sometimes an error description.
     * @param status the [CloudSaveStatus] of the operation
     * @param errorDescription a human readable description of the error, or null if status == [CloudSaveStatus.OK]
     */
    abstract class CallbackResult(
        @JvmField val status: CloudSaveStatus,
        @JvmField val errorDescription: String?,
    )

    /**
     * Contains the result of a [getSlotIds] operation.
     * @param slotIds list of all slot IDs existing for the game
     * @param status the status
     * @param errorDescription a human readable description of the error, or null if status == [CloudSaveStatus.OK]
     */
    class GetSlotIdsResult(
        @JvmField val slotIds: List<String>,
        status: CloudSaveStatus,
        errorDescription: String? = null,
    ) :
        CallbackResult(status = status, errorDescription = errorDescription)

    /**
     * Contains the result of a [readSlot] operation.
     * @param slotInfo the data of the slot
     * @param status the status
     * @param conflictResolution on output, the resolution that was performed by the SDK so the client knows what action to take.
     *   Returns null if there was no conflict detected.
     * @param errorDescription a human readable description of the error, or null if status == [CloudSaveStatus.OK]
     */
    class ReadSlotResult(
        @JvmField val slotInfo: SlotInfo,
        status: CloudSaveStatus,
        @JvmField val conflictResolution: ConflictResolution? = null,
        errorDescription: String? = null,
    ) : CallbackResult(status = status, errorDescription = errorDescription)

    /**
     * Contains the result of a [deleteSlot] operation.
     * @param status the [CloudSaveStatus] of the operation
     * @param conflictResolution on output, the resolution that was performed by the SDK so the client knows what action to take.
     *   Returns null if there was no conflict detected.
     * @param errorDescription a human readable description of the error, or null if status == [CloudSaveStatus.OK]
     */
    class DeleteSlotResult(
        status: CloudSaveStatus,
        @JvmField val conflictResolution: ConflictResolution? = null,
        errorDescription: String? = null,
    ) : CallbackResult(status = status, errorDescription = errorDescription)

    /**
     * Contains the result of a [saveSlot] operation.
     * @param status the [CloudSaveStatus] of the operation
     * @param conflictResolution on output, the resolution that was performed by the SDK so the client knows what action to take.
     *   Returns null if there was no conflict detected.
     * @param errorDescription a human readable description of the error, or null if status == [CloudSaveStatus.OK]
     */
    class SaveSlotResult(
        status: CloudSaveStatus,
        @JvmField val conflictResolution: ConflictResolution? = null,
        errorDescription: String? = null,
    ) : CallbackResult(status = status, errorDescription = errorDescription)

    /**
     * Contains the result of a [resolveConflict] operation.
     * @param status the [CloudSaveStatus] of the operation
     * @param errorDescription a human readable description of the error, or null if status == [CloudSaveStatus.OK]
     */
    class ResolveConflictResult(
        status: CloudSaveStatus,
        errorDescription: String? = null,
    ) : CallbackResult(status = status, errorDescription = errorDescription)

    /**
     * Callback interface for the [getSlotIds] operation.
     */
    fun interface GetSlotIdsCallback {
        /**
         * [getSlotIds] callback
         * @param result the result
         */
        fun onResult(result: GetSlotIdsResult)
    }

    /**
     * Callback interface for the [readSlot] operation.
     */
    fun interface ReadSlotCallback {
        /**
         * [readSlot] callback
         * @param result the result
         */
        fun onResult(result: ReadSlotResult)
    }

    /**
     * Callback interface for the [saveSlot] operation.
     */
    fun interface SaveSlotCallback {
        /**
         * [saveSlot] callback
         * @param result the result
         */
        fun onResult(result: SaveSlotResult)
    }

    /**
     * Callback interface for the [deleteSlot] operation.
     */
    fun interface DeleteSlotCallback {
        /**
         * [deleteSlot] callback
         * @param result the result
         */
        fun onResult(result: DeleteSlotResult)
    }

    /**
     * Callback interface for the [resolveConflict] operation.
     */
    fun interface ResolveConflictCallback {
        /**
         * [resolveConflict] callback
         * @param result the result
         */
        fun onResult(result: ResolveConflictResult)
    }
}
