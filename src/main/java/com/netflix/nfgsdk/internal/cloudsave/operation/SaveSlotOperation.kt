package com.netflix.nfgsdk.internal.cloudsave.operation

import android.content.Context
import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.cl.model.game.mobile.CloudSaveWriteType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.NetworkRequests
import com.netflix.nfgsdk.internal.cloudsave.db.Conflict
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager
import com.netflix.nfgsdk.internal.cloudsave.logging.CloudSaveCl
import u5.a1_2
import u5.e

internal class SaveSlotOperation(
    callerGuid: String,
    reqSlotId: String,
    userAgent: UserAgent,
    netflixSdk: NetworkRequests,
    databaseManager: DatabaseManager,
    private val slotInfo: SlotInfo,
    private val cloudSaveCl: CloudSaveCl,
    private val reqUuid: String = CloudSaveErrorManager.newRequestUuid(),
) : CloudSaveOperationBase(
    callerGuid = callerGuid,
    reqSlotId = reqSlotId,
    userAgent = userAgent,
    netflixSdk = netflixSdk,
    databaseManager = databaseManager,
) {

    override fun createErrorResult(
        status: CloudSaveStatus,
        slotId: String?,
        errorDetails: String?,
        conflict: Conflict?,
        message: String?
    ): CloudSave.SaveSlotResult {
        val updatedStatus = CloudSaveErrorManager.validateStatus(status, slotId, callerGuid, userAgent.currentProfileGuid)
        cloudSaveCl.cloudSaveWriteAd(CloudSaveWriteType.saveSlot, reqSlotId, errorDetails, updatedStatus.name)
        return if (conflict == null) {
            Log.e(TAG, "sendResponse: status: ${updatedStatus.name}")
            CloudSave.SaveSlotResult(status = updatedStatus, message = message)
        } else {
            CloudSaveErrorManager.saveTempLocalFile(TAG, updatedStatus, conflict)
            val conflictResolution = CloudSaveErrorManager.getConflictResolution(conflict)
            CloudSave.SaveSlotResult(updatedStatus, conflictResolution, message)
        }
    }

    suspend fun runSave(): CloudSave.SaveSlotResult = e(a1_2.b()) {
        try {
            // One or more of the parameter was missing or invalid
            if (slotInfo.dataBytes == null) {
                return@e createErrorResult(
                    CloudSaveStatus.ERROR_VALIDATION,
                    reqSlotId,
                    null,
                    null,
                    "data bytes empty"
                )
            }
            val operation = saveToLocalDbFile(slotInfo, reqUuid)
            updateDbFile(operation)
            val currentContext: Context = netflixSdk.gameAppContext.applicationContext
            // Either report success right away or upload the slot; a sync is scheduled in both cases
            if (CloudSaveErrorManager.processSave(currentContext)) {
                val result = createErrorResult(CloudSaveStatus.OK, reqSlotId, null)
                CloudSaveErrorManager.scheduleSync(callerGuid, databaseManager)
                return@e result
            }
            val result = uploadSlot(TAG, operation)
            CloudSaveErrorManager.scheduleSync(callerGuid, databaseManager)
            result as CloudSave.SaveSlotResult
        } catch (e: Exception) {
            handleError(TAG, reqUuid, e) as CloudSave.SaveSlotResult
        }
    }

    companion object {
        private const val TAG = "nf_cloudsave_OperationSaveSlot"
    }
}
