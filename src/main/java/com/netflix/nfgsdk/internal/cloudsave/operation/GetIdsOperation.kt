package com.netflix.nfgsdk.internal.cloudsave.operation

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.cl.model.game.mobile.CloudSaveReadType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.NetflixSdkImpl as NetflixSdk
import com.netflix.nfgsdk.internal.cloudsave.slot.SlotIdsResponse as FetchResult
import com.netflix.nfgsdk.internal.cloudsave.request.SlotIdFetcher as SlotFetcher
import com.netflix.nfgsdk.internal.cloudsave.logging.CloudSaveLogger as CloudSaveCl
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState as SlotLocation
import com.netflix.nfgsdk.internal.cloudsave.sync.PendingSync as SyncOperation
import com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles fetching slot IDs from the cloud and local databases.
 * Performs the following logic when fetching data:
 *  1. If the device is offline, return the IDs of the local slots that aren't deleted.
 *  2. Otherwise run the [SyncOperation], fetch the IDs from the cloud, prune stale remote entries
 *     and return the fetched IDs combined with the local ones.
 */
internal class GetIdsOperation(
    private val callerGuid: String,
    private val userAgent: UserAgent,
    private val netflixSdk: NetflixSdk,
    private val databaseManager: DatabaseManager,
    private val cloudSaveCl: CloudSaveCl
) {
    companion object {
        private const val TAG = "nf_cloudsave_OperationGetIds"
    }

    /**
     * Fetches slot IDs and returns them along with the operation status.
     *
     * @return A [CloudSave.GetSlotIdsResult] object containing the slot ids along with the corresponding
     * [CloudSaveStatus] from the fetch.
     */
    suspend fun fetchSlotIds(): CloudSave.GetSlotIdsResult = withContext(Dispatchers.IO) {
        // This runs outside the try, so an exception from the initial sync reaches the caller
        // instead of being turned into a status by handleError.
        refreshSlots()
        try {
            val context = netflixSdk.gameAppContext.applicationContext
            if (CloudSaveUtils.isOffline(context)) {
                // If the network is offline, return the local data
                getLocalSlotIds()
                    .toGetSlotIdsResult(CloudSaveStatus.OK)
                    .also { CloudSaveUtils.syncSlots(callerGuid, databaseManager) }
            } else {
                // Perform the server request and get fetched data and status
                SyncOperation(callerGuid, userAgent, netflixSdk, databaseManager, cloudSaveCl).syncAll()
                val response = SlotFetcher(userAgent).fetchSlotIds()
                pruneStaleRemoteEntries(response)
                // Fetched IDs come first in the merged list, and distinct() drops any ID present
                // in both sources.
                val localIds = databaseManager.getLocalIds(callerGuid)
                (response.slotIds + localIds)
                    .distinct()
                    .toGetSlotIdsResult(response.responseStatus)
                    .also { CloudSaveUtils.syncSlots(callerGuid, databaseManager) }
            }
        } catch (e: Exception) {
            // Any exception, including one from SyncOperation, ends with an empty ID list and the
            // mapped status.
            e.handleError()
        }
    }

    private suspend fun refreshSlots() {
        Log.e(TAG, callerGuid)
        CloudSaveUtils.syncSlots(callerGuid, databaseManager)
    }

    /**
     * Removes stale remote slot entries that are no longer present on the cloud-save server.
     * Compares fetched server IDs against what's in the local database with REMOTE location,
     * and deletes any REMOTE entries not returned by the server.
     *
     * Skips pruning when the fetch ended in a server failure.
     */
    private suspend fun pruneStaleRemoteEntries(result: FetchResult) {
        // A failed fetch gives no reliable server list, so pruning against it could delete every
        // REMOTE entry.
        if (CloudSaveUtils.isServerFailure(result.responseStatus)) return

        // Mutable copy: each fetched ID removes one matching entry, and what remains is stale.
        // With stored [a, b, c] and fetched [a, c], only b is removed.
        val dbSlots = databaseManager.getSlotIds(callerGuid, SlotLocation.REMOTE.ordinal).toMutableList()
        result.slotIds.forEach { dbSlots.remove(it) }
        Log.e(TAG, "pruneStaleRemoteEntries pruned remote dbSlots: $dbSlots")
        dbSlots.forEach { databaseManager.deleteSlot(callerGuid, it, SlotLocation.REMOTE.ordinal) }
    }

    /**
     * Duplicates are dropped so each ID is looked up only once.
     */
    private suspend fun getRemoteSlotIds(): List<String> = databaseManager.getRemoteIds(callerGuid).distinct()

    /** Looks up each ID from [getRemoteSlotIds] in the LOCAL location and keeps only the IDs
     *  whose slot exists and isn't deleted. */
    private suspend fun getLocalSlotIds(): List<String> {
        val remoteSlotIds = getRemoteSlotIds()
        if (remoteSlotIds.isEmpty()) return remoteSlotIds

        return remoteSlotIds.mapNotNull { slotId ->
            val slot = databaseManager.getSlot(callerGuid, slotId, SlotLocation.LOCAL.ordinal)
            // A missing slot gives null, and null isn't false, so missing slots are dropped along
            // with deleted ones.
            slotId.takeIf { slot?.isLocalPending() == false }
        }
    }

    /**
     * Maps an [Exception] to the appropriate [CloudSaveStatus], logs the error,
     * and builds the result without any slot IDs.
     *
     * @return A [CloudSave.GetSlotIdsResult] object containing the concluding status of the request.
     */
    private fun Exception.handleError(): CloudSave.GetSlotIdsResult {
        val status = CloudSaveUtils.toStatus(this)
        CloudSaveUtils.logError(message, status, this)
        return emptyList<String>().toGetSlotIdsResult(status)
    }

    /**
     * Takes the concluding data from the operation and uses it to return a [CloudSave.GetSlotIdsResult] object.
     * The result is emptied with [CloudSaveStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH] if the current profile
     * changed, and the status becomes [CloudSaveStatus.OK] if the original status is a server failure but
     * slot IDs were found. The response is also sent to the client logging.
     *
     * @return A [CloudSave.GetSlotIdsResult] object containing the slot ids and status obtained from the fetch.
     */
    private fun List<String>.toGetSlotIdsResult(originalStatus: CloudSaveStatus): CloudSave.GetSlotIdsResult {
        // The profile is checked when the result is built, after all suspending work, so a switch
        // during the fetch empties the result.
        val (data, status) = if (callerGuid != userAgent.currentProfileGuid) {
            emptyList<String>() to CloudSaveStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
        } else {
            this to originalStatus
        }
        // A server failure with IDs [a, b] still to report is reported as OK; after a profile
        // switch the list is empty and the status stays ERROR_INTERRUPTED_BY_PROFILE_SWITCH.
        val finalStatus = if (CloudSaveUtils.isServerFailure(originalStatus) && data.isNotEmpty()) CloudSaveStatus.OK else status

        cloudSaveCl.logClReadResponse(CloudSaveReadType.getIds, null, null, finalStatus.name)
        Log.e(TAG, "sendResponse: status: ${finalStatus.name}, data: $data")
        return CloudSave.GetSlotIdsResult(data, finalStatus)
    }
}
