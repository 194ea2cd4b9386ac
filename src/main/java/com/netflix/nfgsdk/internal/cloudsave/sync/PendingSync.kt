/*
 * Pushes locally held cloud-save slots for one caller to the server, either for every key stored
 * under the LOCAL state or for a single key. Each public entry point first returns early when the
 * device is offline, then loads slots from DatabaseManager and routes each one through syncSlot.
 * That router picks a delete operation or a conflict-resolution operation, building a fresh
 * operation object per slot from the same constructor values.
 */
package com.netflix.nfgsdk.internal.cloudsave.sync

import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.logging.CloudSaveLogger as CloudSaveClient
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState as StorageLocation
import com.netflix.nfgsdk.internal.cloudsave.operation.OperationDeleteSlot as PendingDeleteSync
import com.netflix.nfgsdk.internal.cloudsave.operations.OperationResolveConflict as PendingSaveSync
import com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtils as ConnectivityChecker
import com.netflix.nfgsdk.internal.NetflixSdkImpl as NetflixSdk

/**
 * The constructor values are only handed through to the per-slot operations, and callerGuid also
 * scopes every database lookup.
 */
internal class PendingSync(
    private val callerGuid: String,
    private val userAgent: UserAgent,
    private val netflixSdk: NetflixSdk,
    private val databaseManager: DatabaseManager,
    private val cloudSaveClient: CloudSaveClient) {

    private suspend fun syncPendingDelete(slot: Slot) {
        Log.d(TAG, "handling pending delete case")
        // The TAG and the whole slot are passed in so the delete operation can log under this
        // class's tag.
        PendingDeleteSync(
            callerGuid = callerGuid,
            reqSlotId = slot.slotId,
            userAgent = userAgent,
            netflixSdk = netflixSdk,
            databaseManager = databaseManager,
            cloudSaveCl = cloudSaveClient
        ).handleOnlineDeleteRequest(TAG, slot)
    }

    private suspend fun syncSlot(slot: Slot) {
        // Slots where isLocalPending() is true take the delete path, and all others take the save
        // path.
        if (slot.isLocalPending()) {
            // handle pending delete
            syncPendingDelete(slot)
        } else {
            // handle pending save
            syncPendingSave(slot)
        }
    }

    suspend fun syncAll() {
        val context = netflixSdk.gameAppContext.applicationContext
        // Returning here skips every database read, so nothing is looked up while offline.
        if (ConnectivityChecker.isOffline(context)) {
            Log.d(TAG, "can\'t sync while offline, skipping")
            return
        }

        // first check if there is anything to sync
        val keys = databaseManager.getKeys(callerGuid, StorageLocation.LOCAL.ordinal)
        if (keys.isEmpty()) {
            return
        }
        // Slots are synced one after another in getKeys order, with each syncSlot call awaited
        // before the next key, and a key whose lookup returns null is skipped.
        for (key in keys) {
            val slot = databaseManager.getSlot(callerGuid, key, StorageLocation.LOCAL.ordinal)
            if (slot != null) {
                syncSlot(slot)
            }
            // else slot is null then don't sync
        }
    }

    suspend fun syncKey(key: String) {
        val context = netflixSdk.gameAppContext.applicationContext
        if (ConnectivityChecker.isOffline(context)) {
            Log.d(TAG, "can\'t sync while offline, skipping")
            return
        }
        // A missing slot for this key makes the call a silent no-op.
        databaseManager.getSlot(callerGuid, key, StorageLocation.LOCAL.ordinal)?.let {
            syncSlot(it)
        }
    }

    private suspend fun syncPendingSave(slot: Slot) {
        PendingSaveSync(
            callerGuid = callerGuid,
            reqSlotId = slot.slotId,
            userAgent = userAgent,
            netflixSdk = netflixSdk,
            databaseManager = databaseManager,
            resolution = CloudSaveResolution.KEEP_LOCAL,
            cloudSaveCl = cloudSaveClient
        ).resolveInBackground()
    }

    companion object {
        private const val TAG = "nf_cloudsave_syncPending"
    }
}
