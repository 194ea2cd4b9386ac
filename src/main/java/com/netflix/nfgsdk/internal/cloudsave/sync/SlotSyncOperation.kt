package com.netflix.nfgsdk.internal.cloudsave.sync

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.NetflixSdkImpl as NetflixSdk
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager
import com.netflix.nfgsdk.internal.cloudsave.db.SlotTuple as Request
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState as SlotLocation
import com.netflix.nfgsdk.internal.cloudsave.slot.MutateSlotErrorHandler as SaveSlotRequest
import com.netflix.nfgsdk.internal.cloudsave.slot.MutateSlotResponse as SaveSlotResponse
import com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtils as CloudSaveHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Base for cloud save slot operations: records the slot in the database,
 * sends it to the server and reconciles the database with the response.
 */
abstract class SlotSyncOperation(
    protected val callerGuid: String,
    protected val reqSlotId: String,
    protected val userAgent: UserAgent,
    protected val netflixSdk: NetflixSdk,
    protected val databaseManager: DatabaseManager
) {

    /**
     * Builds the CallbackResult returned to the caller
     */
    abstract fun getResponse(
        status: CloudSaveStatus,
        slotId: String?,
        content: String?,
        request: Request? = null,
        extra: String? = null
    ): CloudSave.CallbackResult

    /**
     * Records a remote snapshot, sends the slot to the server and handles the response
     */
    suspend fun processSlot(
        logTag: String,
        slot: Slot
    ): CloudSave.CallbackResult {
        // 1. Save snapshot
        val snapshotId = databaseManager.saveSnapshot(callerGuid, reqSlotId, SlotLocation.REMOTE.ordinal)

        // 2. First characters of the content, for logging
        val formattedContent = slot.content?.let { content ->
            content.substring(0, minOf(content.length, 10))
        }

        // 3. Log the request
        Log.d(
            logTag,
            "slotId: $slot, snapshotId:$snapshotId, content: $formattedContent"
        )

        // 4. Send the slot to the server
        val response = SaveSlotRequest(
            reqSlotId,
            snapshotId,
            slot.content!!,
            slot.requestUuid!!,
            userAgent,
            slot.profileGuid
        ).toResponse()

        // 5. Handle the server response
        return handleResponse(slot, response)
    }

    /**
     * Updates the request record in the background and maps the exception to a result
     */
    suspend fun handleException(
        logTag: String,
        displayName: String,
        exc: Exception
    ): CloudSave.CallbackResult {
        CoroutineScope(Dispatchers.IO).launch {
            databaseManager.updateRequest(callerGuid, reqSlotId, displayName)
        }

        val status = CloudSaveHelper.toStatus(exc)
        CloudSaveHelper.logError(exc.message, status, exc)

        // An exception yields no content, so the result carries only the mapped status and slot
        // id.
        return getResponse(status, reqSlotId, null)
    }

    /**
     * Replaces the remote copy of the slot in the database
     */
    suspend fun storeSlot(slot: Slot) {
        // All rows but the remote one are deleted before the insert, so the new slot replaces the
        // old local one and the remote row still names the snapshot the upload is based on.
        databaseManager.removeSlot(callerGuid, reqSlotId, SlotLocation.REMOTE.ordinal)
        databaseManager.insertSlot(slot)

        CloudSaveHelper.syncSlots(callerGuid, databaseManager)
    }

    /**
     * Updates the database according to the status of the server response
     */
    private suspend fun handleResponse(
        slot: Slot,
        response: SaveSlotResponse
    ): CloudSave.CallbackResult {
        // No stored slot matches the response's slot id and request uuid. This is reported as
        // ERROR_NETWORK, and the request record and slots are left unchanged.
        databaseManager.findSlot(callerGuid, response.slotId, response.requestUuid)
            ?: return getResponse(CloudSaveStatus.ERROR_NETWORK, response.slotId, response.base64String)

        // Pass-through statuses go back to the caller as the server sent them, before any database
        // write.
        if (CloudSaveHelper.isServerFailure(response.responseStatus)) {
            return getResponse(response.responseStatus, response.slotId, response.base64String)
        }

        when (response.responseStatus) {
            CloudSaveStatus.OK -> {
                databaseManager.updateRequest(callerGuid, reqSlotId, response.requestUuid)
                val remoteSlot = CloudSaveHelper.buildSlot(callerGuid, response)
                databaseManager.updateSlot(remoteSlot)
                return getResponse(CloudSaveStatus.OK, response.slotId, response.base64String)
            }

            // On a conflict, both the merged local slot and the server's remote slot are stored.
            // The caller gets its own request, with the slot name as content, so it can pick a
            // version.
            CloudSaveStatus.SLOT_CONFLICT -> {
                databaseManager.updateRequest(callerGuid, reqSlotId, response.requestUuid)
                val localSlot = CloudSaveHelper.createLocalConflictSlot(callerGuid, slot)
                databaseManager.updateSlot(localSlot)
                val remoteSlot = CloudSaveHelper.buildSlot(callerGuid, response)
                databaseManager.updateSlot(remoteSlot)
                val clientRequest = CloudSaveHelper.loadConflict(callerGuid, reqSlotId, databaseManager)
                // This uses reqSlotId and the request's slot name, not the response's slot id and
                // content.
                return getResponse(response.responseStatus, reqSlotId, clientRequest.local?.slotId, clientRequest)
            }

            // These statuses drop the answered request's row, then this slot's remote row. The
            // response's error description is passed to the caller only on this path.
            CloudSaveStatus.ERROR_SIZE_LIMIT_EXCEEDED,
            CloudSaveStatus.ERROR_SLOT_LIMIT_EXCEEDED,
            CloudSaveStatus.ERROR_VALIDATION,
            CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID -> {
                databaseManager.updateRequest(callerGuid, reqSlotId, response.requestUuid)
                databaseManager.deleteRequests(callerGuid, reqSlotId, SlotLocation.REMOTE.ordinal)
                return getResponse(response.responseStatus, response.slotId, response.base64String, null, response.errorDescription)
            }

            // Unlike the limit and validation errors above, the remote requests are kept here.
            CloudSaveStatus.ERROR_INTERNAL -> {
                databaseManager.updateRequest(callerGuid, reqSlotId, response.requestUuid)
                return getResponse(response.responseStatus, reqSlotId, response.base64String)
            }

            else -> {
                // unexpected status
                databaseManager.updateRequest(callerGuid, reqSlotId, response.requestUuid)
                // Any status not handled above reaches the caller as ERROR_UNKNOWN, never as the
                // raw server value.
                return getResponse(CloudSaveStatus.ERROR_UNKNOWN, reqSlotId, response.base64String)
            }
        }
    }

    /**
     * Creates a local slot from slotInfo for the request reqUuid
     */
    fun createSlot(slotInfo: SlotInfo, reqUuid: String): Slot {
        // New slots are always LOCAL and are tagged with reqUuid; the other optional fields start
        // as null.
        return Slot(
            callerGuid,
            reqSlotId,
            CloudSaveHelper.slotContent(slotInfo),
            SlotLocation.LOCAL.ordinal,
            null,
            reqUuid,
            null
        )
    }
}
