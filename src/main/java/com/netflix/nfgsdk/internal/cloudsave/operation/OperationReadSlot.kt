package com.netflix.nfgsdk.internal.cloudsave.operation

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.ExtendedSlotInfo
import com.netflix.cl.model.game.mobile.CloudSaveReadType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.NetflixSdk
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager
import com.netflix.nfgsdk.internal.cloudsave.db.SlotSource
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.logging.CloudSaveCl
import com.netflix.nfgsdk.internal.cloudsave.remote.SlotLookup

import kotlinx.coroutines.withContext
import u5.a1_2

class OperationReadSlot(
    private val callerGuid: String,
    private val reqSlotId: String,
    private val userAgent: UserAgent,
    private val netflixSdk: NetflixSdk,
    private val databaseManager: DatabaseManager,
    private val cloudSaveCl: CloudSaveCl,
) {
    /**
     * Runs on the a1_2.b() dispatcher. A failed sync returns its error at once and skips the
     * remote lookup, so stale remote data is never read on top of a half-finished sync.
     */
    suspend fun read(): CloudSave.ReadSlotResult = withContext(a1_2.b()) results@{
        logRead()
        val gameAppContext = netflixSdk.gameAppContext.applicationContext
        if (!CloudSaveOperations.isLocalOnly(gameAppContext)) {
            try {
                SlotSyncOperation(callerGuid, userAgent, netflixSdk, databaseManager, cloudSaveCl).process(reqSlotId)
            } catch (e: Exception) {
                return@results handleError(e)
            }
            try {
                fetchSlot()
            } catch (e: Exception) {
                handleError(e)
            }
        } else {
            // Local-only mode never contacts the remote side. It reports what the database already
            // holds, starting from OK.
            readSlot(CloudSaveStatus.OK, null).also { CloudSaveOperations.refresh(callerGuid, databaseManager) }
        }
    }

    private suspend fun logRead() {
        Log.write(LOG_TAG, "$callerGuid, slotId: $reqSlotId")
        CloudSaveOperations.refresh(
            callerGuid = callerGuid,
            databaseManager = databaseManager,
        )
    }

    private suspend fun fetchSlot(): CloudSave.ReadSlotResult {
        val bloblib = SlotLookup(
            slotId = reqSlotId,
            userAgent = userAgent,
        ).lookup()
        val resolved = bloblib
        // A fatal lookup status leaves the database untouched, so any stored copies stay readable.
        if (CloudSaveOperations.isFatal(resolved.status)) {
            // Nothing is stored for this lookup status.
        } else if (bloblib.slot != null) {
            val resolvedRequest = CloudSaveOperations.resolveSlot(callerGuid, bloblib)
            databaseManager.saveResolved(resolvedRequest)
        } else {
            // The slot source is stored as an enum ordinal, so reordering SlotSource changes what
            // existing rows mean.
            databaseManager.markSource(
                callerGuid = callerGuid,
                slotId = reqSlotId,
                source = SlotSource.REMOTE.ordinal,
            )
        }
        return readSlot(resolved.status, resolved.data).also {
            CloudSaveOperations.refresh(callerGuid, databaseManager)
        }
    }

    private suspend fun readSlot(
        status: CloudSaveStatus,
        data: String?,
    ): CloudSave.ReadSlotResult {
        val result = CloudSaveOperations.lookupSlot(
            callerGuid = callerGuid,
            slotId = reqSlotId,
            databaseManager = databaseManager,
        )
        val remote = result.remote
        val local = result.local
        var resultStatus = status
        if (remote != null && local != null) {
            resultStatus = CloudSaveStatus.SLOT_CONFLICT
        }
        if (CloudSaveOperations.isLocalOnly(netflixSdk.gameAppContext.applicationContext)
            && remote == null
            && local == null
        ) {
            resultStatus = CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID
        }
        // A remote row without a cloudId overrides even SLOT_CONFLICT. Otherwise, a fatal lookup
        // still reports OK when any stored copy exists.
        if (remote != null && remote.cloudId == null) {
            resultStatus = CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID
        } else if (CloudSaveOperations.isFatal(status) && (remote != null || local != null)) {
            resultStatus = CloudSaveStatus.OK
        }
        return buildResult(resultStatus, result, data)
    }

    private fun buildResult(
        resultStatus: CloudSaveStatus,
        result: SlotState,
        data: String?,
    ): CloudSave.ReadSlotResult {
        var status = resultStatus
        // If the active profile changed during the read, drop the slot state so this caller never
        // receives another profile's data.
        val current = if (userAgent.currentProfileGuid != callerGuid) {
            status = CloudSaveStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
            SlotState(null, null)
        } else {
            result
        }
        CloudSaveOperations.recordRead(LOG_TAG, status, current)
        cloudSaveCl.reportRead(
            readType = CloudSaveReadType.readId,
            reqSlotId = reqSlotId,
            blobId = current.local?.slotId ?: current.remote?.slotId,
            resultStatus = status.name,
            size = current.local?.cloudId ?: current.remote?.cloudId,
        )
        // When both copies exist, the result carries only the conflict. The slot info stays empty.
        return if (current.remote != null && current.local != null) {
            CloudSave.ReadSlotResult(
                ExtendedSlotInfo(null, null),
                status,
                CloudSaveOperations.conflictFor(current),
                data,
            )
        } else {
            // Prefer the remote copy unless it is marked deleted, then fall back to the local
            // copy.
            val slot = current.remote?.takeUnless { it.isDeleted } ?: current.local
            CloudSave.ReadSlotResult(
                ExtendedSlotInfo(slot?.ownerGuid, slot?.cloudId),
                status,
                null,
                data,
            )
        }
    }

    private fun handleError(e: Exception): CloudSave.ReadSlotResult {
        val status = CloudSaveOperations.statusFor(e)
        CloudSaveOperations.logFailure(
            message = e.message,
            status = status,
            error = e,
        )
        // Errors are reported through the same path with an empty state and no data.
        return buildResult(status, SlotState(null, null), null)
    }

    companion object {
        private const val LOG_TAG = "nf_cloudsave_OperationReadSlot"
    }
}
