/*
 * Reads one cloud-save slot for the calling profile and returns a CloudSave.ReadSlotResult.
 * Online, it syncs the slot key first, then fetches the slot from the server, records the outcome
 * in the database and answers from the local and remote rows stored there. Offline, it answers
 * from the database alone. readSlot adjusts the status from which rows exist, and buildResult
 * blanks the rows if the active profile changed. Any exception becomes a result with no slot data
 * and a status mapped from the exception.
 */
package com.netflix.nfgsdk.internal.cloudsave.operation

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.ExtendedSlotInfo
import com.netflix.cl.model.game.mobile.CloudSaveReadType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.NetflixSdkImpl as NetflixSdk
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState as SlotSource
import com.netflix.nfgsdk.internal.cloudsave.db.SlotTuple as SlotState
import com.netflix.nfgsdk.internal.cloudsave.logging.CloudSaveLogger as CloudSaveCl
import com.netflix.nfgsdk.internal.cloudsave.request.SlotRequest as SlotLookup
import com.netflix.nfgsdk.internal.cloudsave.sync.PendingSync as SlotSyncOperation
import com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtils as CloudSaveOperations

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * callerGuid is the profile the read belongs to; buildResult compares it with the profile that is
 * active when the result is built.
 */
class OperationReadSlot(
    private val callerGuid: String,
    private val reqSlotId: String,
    private val userAgent: UserAgent,
    private val netflixSdk: NetflixSdk,
    private val databaseManager: DatabaseManager,
    private val cloudSaveCl: CloudSaveCl,
) {
    /**
     * Runs on the Dispatchers.IO dispatcher. A failed sync returns its error at once and skips the
     * remote lookup, so stale remote data is never read on top of a half-finished sync.
     */
    suspend fun read(): CloudSave.ReadSlotResult = withContext(Dispatchers.IO) results@{
        // Also runs syncSlots, so pending slot work is pushed before the read starts.
        logRead()
        val gameAppContext = netflixSdk.gameAppContext.applicationContext
        if (!CloudSaveOperations.isOffline(gameAppContext)) {
            try {
                // If the sync throws, the fetch below never runs.
                SlotSyncOperation(callerGuid, userAgent, netflixSdk, databaseManager, cloudSaveCl).syncKey(reqSlotId)
            } catch (e: Exception) {
                return@results handleError(e)
            }
            try {
                // A failure here is also turned into an error result rather than thrown to the
                // caller.
                fetchSlot()
            } catch (e: Exception) {
                handleError(e)
            }
        } else {
            // The offline path starts from OK with no error text; readSlot turns it into
            // ERROR_UNKNOWN_SLOT_ID when neither row exists.
            readSlot(CloudSaveStatus.OK, null).also { CloudSaveOperations.syncSlots(callerGuid, databaseManager) }
        }
    }

    private suspend fun logRead() {
        Log.write(LOG_TAG, "$callerGuid, slotId: $reqSlotId")
        CloudSaveOperations.syncSlots(
            callerGuid = callerGuid,
            databaseManager = databaseManager,
        )
    }

    private suspend fun fetchSlot(): CloudSave.ReadSlotResult {
        // fetchResult performs the server lookup; its response status and error description are
        // carried into the result.
        val bloblib = SlotLookup(
            slotId = reqSlotId,
            snapshotId = null,
            requestUuid = "",
            userAgent = userAgent,
            profileGuid = callerGuid,
        ).fetchResult()
        val resolved = bloblib
        if (CloudSaveOperations.isServerFailure(resolved.responseStatus)) {
            // Nothing is stored for this lookup status.
        } else if (bloblib.base64String != null) {
            // The returned content is turned into a slot row for this profile and saved.
            val resolvedRequest = CloudSaveOperations.buildSlot(callerGuid, bloblib)
            databaseManager.saveResolved(resolvedRequest)
        } else {
            // With no content and no server failure, only the row's source is marked as REMOTE.
            databaseManager.markSource(
                callerGuid = callerGuid,
                slotId = reqSlotId,
                source = SlotSource.REMOTE.ordinal,
            )
        }
        // The lookup's error description becomes the result's data field.
        return readSlot(resolved.responseStatus, resolved.errorDescription).also {
            CloudSaveOperations.syncSlots(callerGuid, databaseManager)
        }
    }

    private suspend fun readSlot(
        status: CloudSaveStatus,
        data: String?,
    ): CloudSave.ReadSlotResult {
        // loadConflict supplies the stored local and remote rows for this slot; either may be
        // null.
        val result = CloudSaveOperations.loadConflict(
            callerGuid = callerGuid,
            slotId = reqSlotId,
            databaseManager = databaseManager,
        )
        val remote = result.remote
        val local = result.local
        var resultStatus = status
        if (remote != null && local != null) {
            // Both rows present means two copies to choose from. For example, local and remote
            // both stored with content gives SLOT_CONFLICT.
            resultStatus = CloudSaveStatus.SLOT_CONFLICT
        }
        if (CloudSaveOperations.isOffline(netflixSdk.gameAppContext.applicationContext)
            && remote == null
            && local == null
        ) {
            resultStatus = CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID
        }
        // A remote row without content (a pending delete) overrides even SLOT_CONFLICT. Otherwise,
        // a fatal lookup still reports OK when any stored copy exists.
        if (remote != null && remote.content == null) {
            resultStatus = CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID
        } else if (CloudSaveOperations.isServerFailure(status) && (remote != null || local != null)) {
            // Example: the lookup fails on the server, remote is null and local exists, so the
            // caller gets OK with the local content and the error text as data.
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
        // A switch of the active profile during the read discards the rows, so no other profile's
        // slot is returned.
        val current = if (userAgent.currentProfileGuid != callerGuid) {
            status = CloudSaveStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
            SlotState(null, null)
        } else {
            result
        }
        CloudSaveOperations.logConflict(LOG_TAG, status, current)
        // The logged key and body take the local row first and fall back to the remote row.
        cloudSaveCl.logClReadResponse(
            readType = CloudSaveReadType.readId,
            slotId = reqSlotId,
            key = current.local?.slotId ?: current.remote?.slotId,
            respCodeName = status.name,
            body = current.local?.content ?: current.remote?.content,
        )
        // In a conflict the slot info stays empty, and the resolution object carries both copies.
        return if (current.remote != null && current.local != null) {
            CloudSave.ReadSlotResult(
                ExtendedSlotInfo(null, null),
                status,
                CloudSaveOperations.toConflictResolution(current),
                data,
            )
        } else {
            // Prefer the remote copy unless it is a pending delete, then fall back to the local
            // copy. The slot info carries its server timestamp and its content.
            val slot = current.remote?.takeUnless { it.isLocalPending() } ?: current.local
            CloudSave.ReadSlotResult(
                ExtendedSlotInfo(slot?.remoteTimestamp, slot?.content),
                status,
                null,
                data,
            )
        }
    }

    private fun handleError(e: Exception): CloudSave.ReadSlotResult {
        // The exception is mapped to a status before it is logged.
        val status = CloudSaveOperations.toStatus(e)
        CloudSaveOperations.logError(
            message = e.message,
            status = status,
            error = e,
        )
        // Empty rows mean no slot info or conflict; buildResult can still replace the status if
        // the profile changed.
        return buildResult(status, SlotState(null, null), null)
    }

    companion object {
        private const val LOG_TAG = "nf_cloudsave_OperationReadSlot"
    }
}
