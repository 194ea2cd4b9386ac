/*
 * Saves one cloud-save slot for a caller. runSave rejects a slot that has no data bytes and stores
 * the slot locally. It then either reports OK at once when the device is offline or uploads the
 * slot through processSlot, and it schedules a slot sync in both branches. Each outcome,
 * exceptions included, is turned into a CloudSave.SaveSlotResult, and getResponse resolves the
 * final status and logs the write response.
 */
package com.netflix.nfgsdk.internal.cloudsave.operation

import android.content.Context
import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.cl.model.game.mobile.CloudSaveWriteType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.NetflixSdkImpl as NetworkRequests
import com.netflix.nfgsdk.internal.cloudsave.db.SlotTuple as Conflict
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager
import com.netflix.nfgsdk.internal.cloudsave.logging.CloudSaveLogger as CloudSaveCl
import com.netflix.nfgsdk.internal.cloudsave.sync.SlotSyncOperation as CloudSaveOperationBase
import com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtils as CloudSaveErrorManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * reqUuid defaults to a fresh id from generateUuid and is passed to both createSlot and
 * handleException, so a failure is reported under the same request id as the stored slot.
 */
internal class SaveSlotOperation(
    callerGuid: String,
    reqSlotId: String,
    userAgent: UserAgent,
    netflixSdk: NetworkRequests,
    databaseManager: DatabaseManager,
    private val slotInfo: SlotInfo,
    private val cloudSaveCl: CloudSaveCl,
    private val reqUuid: String = CloudSaveErrorManager.generateUuid(),
) : CloudSaveOperationBase(
    callerGuid = callerGuid,
    reqSlotId = reqSlotId,
    userAgent = userAgent,
    netflixSdk = netflixSdk,
    databaseManager = databaseManager,
) {

    override fun getResponse(
        status: CloudSaveStatus,
        slotId: String?,
        errorDetails: String?,
        conflict: Conflict?,
        message: String?
    ): CloudSave.SaveSlotResult {
        // The status returned to the caller comes from resolveStatus, which also takes the slot
        // id, the caller guid and the current profile guid, so it can differ from the status
        // passed in.
        val updatedStatus = CloudSaveErrorManager.resolveStatus(status, slotId, callerGuid, userAgent.currentProfileGuid)
        cloudSaveCl.logClWriteResponse(CloudSaveWriteType.saveSlot, reqSlotId, errorDetails, updatedStatus.name)
        // Without a conflict, the result carries only the status and the message; with one, the
        // conflict is logged and converted into a resolution that is included in the result.
        return if (conflict == null) {
            Log.e(TAG, "sendResponse: status: ${updatedStatus.name}")
            CloudSave.SaveSlotResult(status = updatedStatus, errorDescription = message)
        } else {
            CloudSaveErrorManager.logConflict(TAG, updatedStatus, conflict)
            val conflictResolution = CloudSaveErrorManager.toConflictResolution(conflict)
            CloudSave.SaveSlotResult(updatedStatus, conflictResolution, message)
        }
    }

    /**
     * The whole body runs on Dispatchers.IO, off the caller's thread.
     */
    suspend fun runSave(): CloudSave.SaveSlotResult = withContext(Dispatchers.IO) {
        try {
            // One or more of the parameter was missing or invalid
            if (slotInfo.dataBytes == null) {
                return@withContext getResponse(
                    CloudSaveStatus.ERROR_VALIDATION,
                    reqSlotId,
                    null,
                    null,
                    "data bytes empty"
                )
            }
            val operation = createSlot(slotInfo, reqUuid)
            // The slot is stored before the network check, so an offline save can be reported OK
            // and left for the scheduled sync to upload.
            storeSlot(operation)
            val currentContext: Context = netflixSdk.gameAppContext.applicationContext
            // Either report success right away or upload the slot; a sync is scheduled in both cases
            if (CloudSaveErrorManager.isOffline(currentContext)) {
                val result = getResponse(CloudSaveStatus.OK, reqSlotId, null)
                CloudSaveErrorManager.syncSlots(callerGuid, databaseManager)
                return@withContext result
            }
            val result = processSlot(TAG, operation)
            CloudSaveErrorManager.syncSlots(callerGuid, databaseManager)
            result as CloudSave.SaveSlotResult
        } catch (e: Exception) {
            // Any exception thrown by storing, the offline check or the upload is passed to
            // handleException with the request uuid.
            handleException(TAG, reqUuid, e) as CloudSave.SaveSlotResult
        }
    }

    companion object {
        private const val TAG = "nf_cloudsave_OperationSaveSlot"
    }
}
