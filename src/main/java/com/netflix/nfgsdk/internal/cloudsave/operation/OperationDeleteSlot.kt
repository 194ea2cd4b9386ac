/*
 * Deletes one cloud-save slot for a caller by first storing a LOCAL slot tagged with this
 * request's uuid as a pending delete, then either sending the delete to the server or, when
 * offline, answering OK at once and leaving the pending slot for a later sync. On the online path,
 * the server's status decides which local and remote rows are removed and whether a conflict pair
 * is saved. Every outcome goes through sendResponse, which resolves the final status, logs the
 * write and builds the DeleteSlotResult. Exceptions thrown by the delete path are mapped to a
 * status by handleException rather than propagated. syncSlots runs before the work, and again
 * after the offline reply and after each server status that reaches the when block.
 */
package com.netflix.nfgsdk.internal.cloudsave.operation

import com.netflix.android.api.cloudsave.CloudSave.DeleteSlotResult
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.cl.model.game.mobile.CloudSaveWriteType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.NetflixSdkImpl as NetflixSdk
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotTuple as SlotConflict
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState as SlotType
import com.netflix.nfgsdk.internal.cloudsave.logging.CloudSaveLogger as CloudSaveCl
import com.netflix.nfgsdk.internal.cloudsave.slot.DeleteSlotErrorHandler as DeleteSlotRequest
import com.netflix.nfgsdk.internal.cloudsave.slot.MutateSlotResponse as SlotResponse
import com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtils as OperationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * reqUuid defaults to a fresh uuid for each instance; it tags the pending local slot and is sent
 * as the request uuid, so each instance should serve one delete.
 */
class OperationDeleteSlot(
    private val callerGuid: String,
    private val reqSlotId: String,
    private val userAgent: UserAgent,
    private val netflixSdk: NetflixSdk,
    private val databaseManager: DatabaseManager,
    private val cloudSaveCl: CloudSaveCl,
    private val reqUuid: String = OperationUtils.generateUuid(),
) {

    suspend fun deleteSlot(): DeleteSlotResult {
        // All database and network work runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            // This sync runs outside the try, so an exception from it reaches the caller instead
            // of becoming a DeleteSlotResult.
            logDeleteRequest()

            try {
                deleteAndRespond()
            } catch (ex: Exception) {
                handleException(ex)
            }
        }
    }

    private suspend fun logDeleteRequest() {
        Log.d(TAG, "${callerGuid}, slotId: $reqSlotId")
        OperationUtils.syncSlots(callerGuid, databaseManager)
    }

    private suspend fun deleteAndRespond(): DeleteSlotResult {

        // The REMOTE uuid must be read here, because storeSlot clears that REMOTE row before
        // inserting the new slot.
        val remoteUuid = databaseManager.getSlotUuid(callerGuid, reqSlotId, SlotType.REMOTE.ordinal)
        val reqSlot = Slot(callerGuid, reqSlotId, null, SlotType.LOCAL.ordinal, remoteUuid, reqUuid, null)
        storeSlot(reqSlot)

        val context = netflixSdk.gameAppContext.applicationContext
        return if (!OperationUtils.isOffline(context)) {
            handleOnlineDeleteRequest(TAG, reqSlot)
        } else {
            // Offline: the stored local slot is left for a later sync
            sendResponse(CloudSaveStatus.OK, reqSlotId, null, null)
                .also { OperationUtils.syncSlots(callerGuid, databaseManager) }
        }
    }

    suspend fun handleOnlineDeleteRequest(tag: String, reqSlot: Slot): DeleteSlotResult {
        val crtRemoteUuid = reqSlot.lastSnapshotId
        Log.d(tag, "handleOnlineDeleteRequest ${reqSlot.slotId}, $crtRemoteUuid")
        // DeleteSlotRequest carries the slot id, the remote uuid held by reqSlot and the request
        // uuid; toResponse yields the server reply that handleSlotResponse interprets.
        val reqData = DeleteSlotRequest(reqSlotId, crtRemoteUuid, reqSlot.requestUuid!!, userAgent).toResponse()
        return handleSlotResponse(reqSlot, reqData)
    }

    private suspend fun handleSlotResponse(
        reqSlot: Slot,
        reqData: SlotResponse,
    ): DeleteSlotResult {
        // If no stored slot matches the reply's slot id and uuid, the result is ERROR_NETWORK, and
        // neither cleanup nor the final sync runs.
        databaseManager.findSlot(callerGuid, reqData.slotId(), reqData.uuid())
            ?: return sendResponse(
                CloudSaveStatus.ERROR_NETWORK,
                reqData.slotId(),
                null,
                null
            )


        // On a server failure, the pending local slot is kept and the sync is skipped, so a later
        // sync can retry it.
        if (OperationUtils.isServerFailure(reqData.status()))
            return sendResponse(reqData.status(), reqData.slotId(), null, null)

        val result = when (reqData.status()) {
            // On success, both the pending local slot and the REMOTE row are removed, so no copy
            // of the slot remains.
            CloudSaveStatus.OK -> {
                databaseManager.deleteSlotByUuid(callerGuid, reqSlotId, reqData.uuid())
                databaseManager.deleteSlot(callerGuid, reqSlotId, SlotType.REMOTE.ordinal)
                sendResponse(CloudSaveStatus.OK, reqData.slotId(), null, null)
            }

            // The pending slot is replaced by a local conflict slot and the server's version is
            // saved beside it; loadConflict then reads the pair back for the resolution.
            CloudSaveStatus.SLOT_CONFLICT -> {
                databaseManager.deleteSlotByUuid(callerGuid, reqSlotId, reqData.uuid())
                val newSlot = OperationUtils.createLocalConflictSlot(callerGuid, reqSlot)

                databaseManager.saveSlot(newSlot)
                val mergedSlot = OperationUtils.buildSlot(callerGuid, reqData)
                databaseManager.saveSlot(mergedSlot)
                val conflict = OperationUtils.loadConflict(callerGuid, reqSlotId, databaseManager)

                sendResponse(reqData.status(), reqSlotId, conflict, null)
            }

            // These statuses clean up the same rows as OK, but they return the server's error
            // detail to the caller.
            CloudSaveStatus.ERROR_VALIDATION,
            CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID -> {
                databaseManager.deleteSlotByUuid(callerGuid, reqSlotId, reqData.uuid())
                databaseManager.deleteSlot(callerGuid, reqSlotId, SlotType.REMOTE.ordinal)

                sendResponse(
                    reqData.status(),
                    reqData.slotId(),
                    null,
                    reqData.errorDetail()
                )
            }

            // Only the pending slot is dropped here, and the REMOTE row stays in place.
            CloudSaveStatus.ERROR_INTERNAL -> {
                databaseManager.deleteSlotByUuid(callerGuid, reqSlotId, reqData.uuid())
                sendResponse(reqData.status(), reqSlotId, null, null)
            }

            else -> {
                databaseManager.deleteSlotByUuid(callerGuid, reqSlotId, reqData.uuid())
                sendResponse(reqData.status(), reqSlotId, null, null)
            }
        }

        OperationUtils.syncSlots(callerGuid, databaseManager)
        return result
    }

    private fun sendResponse(
        status: CloudSaveStatus,
        slotId: String,
        conflict: SlotConflict?,
        errDetail: String?,
    ): DeleteSlotResult {
        // resolveStatus can adjust the reported status using the caller guid and the current
        // profile guid.
        val cloudSaveStatus = OperationUtils.resolveStatus(status, slotId, callerGuid, userAgent.getCurrentProfileGuid())

        val action = CloudSaveWriteType.deleteSlot
        // The logged snapshot id is the local conflict slot's, or null when there is no conflict.
        val dbData = conflict?.local?.lastSnapshotId
        cloudSaveCl.logClWriteResponse(action, reqSlotId, dbData, cloudSaveStatus.name)

        if (conflict == null) {
            Log.d(TAG, "sendResponse: status: ${cloudSaveStatus.name}")
            return DeleteSlotResult(cloudSaveStatus, null, errDetail)
        }

        OperationUtils.logConflict(TAG, cloudSaveStatus, conflict)
        val resolution = OperationUtils.toConflictResolution(conflict)

        return DeleteSlotResult(cloudSaveStatus, resolution, errDetail)
    }

    /**
     * The exception's mapped status is reported for reqSlotId with no conflict and no error
     * detail.
     */
    private fun handleException(ex: Exception): DeleteSlotResult {
        val reqStatus = OperationUtils.toStatus(ex)
        OperationUtils.logError(ex.message, reqStatus, ex)

        return sendResponse(reqStatus, reqSlotId, null, null)
    }

    private suspend fun storeSlot(slot: Slot) {
        databaseManager.clearSlot(callerGuid, reqSlotId, SlotType.REMOTE.ordinal)
        databaseManager.insertSlot(slot)
    }

    companion object {
        private const val TAG = "nf_cloudsave_OperationDeleteSlot"
    }
}
