/*
 * Resolves a cloud-save conflict for one caller and slot, either keeping the remote copy or
 * turning the conflict or local copy into a fresh local slot. resolveInBackground runs
 * resolveRemote on the IO dispatcher and passes any exception to handleException. Results built
 * through getResponse and after a pending delete all go through resolveConflict, which converts
 * the status, records a metric and builds the ResolveConflictResult. Paths that keep a slot
 * without a pending delete call syncSlots after the result is built.
 */
package com.netflix.nfgsdk.internal.cloudsave.operations

import com.netflix.android.api.cloudsave.CloudSave.CallbackResult
import com.netflix.android.api.cloudsave.CloudSave.ResolveConflictResult
import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.NetflixSdkImpl as NetflixSdk
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState as SlotOrigin
import com.netflix.nfgsdk.internal.cloudsave.db.SlotTuple as SlotRequest
import com.netflix.nfgsdk.internal.cloudsave.logging.CloudSaveLogger as CloudSaveCl
import com.netflix.nfgsdk.internal.cloudsave.operation.OperationDeleteSlot
import com.netflix.nfgsdk.internal.cloudsave.sync.SlotSyncOperation as CloudSaveOperation
import com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtils as OperationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * reqUuid defaults to a new id for each operation; it is stamped on the rebuilt slot and passed to
 * handleException.
 */
internal class OperationResolveConflict(
    callerGuid: String,
    reqSlotId: String,
    userAgent: UserAgent,
    netflixSdk: NetflixSdk,
    databaseManager: DatabaseManager,
    private val resolution: CloudSaveResolution,
    private val cloudSaveCl: CloudSaveCl,
    private val reqUuid: String = OperationHelper.generateUuid()
) : CloudSaveOperation(callerGuid, reqSlotId, userAgent, netflixSdk, databaseManager) {
    companion object {
        /**
         * Log tag, also passed as the operation name to processSlot, handleException and the
         * pending delete.
         */
        const val FUNC = "nf_cloudsave_OperationResolveConflict"
    }

    /**
     * The request tuple is ignored, so results built through the base class take the same
     * conversion and metric path as direct calls.
     */
    override fun getResponse(
        status: CloudSaveStatus,
        slotId: String?,
        requestId: String?,
        request: SlotRequest?,
        description: String?
    ): CallbackResult {
        return resolveConflict(
            status,
            slotId,
            requestId,
            description
        )
    }

    /**
     * Passes reqSlotId as the slot id and the found slot's id as the request id, with OK status;
     * slots are synced only after the result and its metric exist.
     */
    private suspend fun resolveLocal(slotId: String?): ResolveConflictResult {
        // Resolve with OK status; request and description are left out.
        val result = getResponse(CloudSaveStatus.OK, reqSlotId, slotId)
                as ResolveConflictResult
        OperationHelper.syncSlots(callerGuid, databaseManager)
        return result
    }

    private fun resolveConflict(
        status: CloudSaveStatus,
        slotId: String?,
        requestId: String?,
        description: String?
    ): ResolveConflictResult {
        // The raw status is mapped using the slot id, the caller guid and the current profile
        // guid.
        val convertedStatus = OperationHelper.resolveStatus(
            status, slotId, callerGuid,
            userAgent.currentProfileGuid)

        // Record the metrics for resolve conflict result.
        with(cloudSaveCl) {
            cloudSaveCl.logClResolveResponse(resolution, slotId, requestId,
                convertedStatus.name)
        }

        return ResolveConflictResult(
            convertedStatus, description
        )
    }

    private fun logResolution(resolution: CloudSaveResolution) {
        Log.i(
            "${FUNC}",
            "${callerGuid}, slotId: $reqSlotId, data: ${resolution.name}"
        )
    }

    /**
     * The cast assumes handleException returns a ResolveConflictResult; the suspend calls inside
     * resolveRemote also run on IO.
     */
    suspend fun resolveInBackground(): ResolveConflictResult {
        return withContext(Dispatchers.IO) {
            logResolution(resolution)

            return@withContext (try {
                resolveRemote()
            } catch (e: Exception) {
                handleException("${FUNC}", reqUuid, e)
            }) as ResolveConflictResult
        }
    }


    suspend fun resolveRemote(): ResolveConflictResult {
        // KEEP_REMOTE removes the remote-state row for this slot before looking it up and resolves
        // with OK either way; if the lookup finds nothing, the request id is null.
        if (resolution == CloudSaveResolution.KEEP_REMOTE) {
            databaseManager.removeSlot(callerGuid, reqSlotId, SlotOrigin.REMOTE.ordinal)

            // Find the remote slot.
            val slot =
                databaseManager.findSlot(callerGuid, reqSlotId, SlotOrigin.REMOTE.ordinal);
            return resolveLocal(slot?.slotId)
        }

        // Fetch conflict slot from DB.
        val slot = findSlot() ?: return resolveLocal(null)

        // The rebuilt local slot is stored before the offline check, so it persists even when the
        // network step is skipped.
        storeSlot(slot)

        val context = netflixSdk.gameAppContext.applicationContext
        // Offline the pending check and delete are skipped; the stored local slot waits for a sync.
        if (OperationHelper.isOffline(context)) {
            /**
             * Only check if the existing slot is pending when online.
             */
            return resolveLocal(slot.slotId)
        }

        // If the local slot is not pending, simply resolve conflict with the found local slot.
        if (!slot.isLocalPending()) {
            // A local slot that is not pending goes straight to processSlot, and then the caller's
            // slots are synced.
            val result = processSlot(FUNC, slot)
            OperationHelper.syncSlots(callerGuid, databaseManager)
            return result as ResolveConflictResult
        }

        // The local slot is pending: run the pending delete first.
        Log.i(FUNC, "doing pending delete for local resolve case")
        // The delete operation shares this caller, slot, agent, SDK, database and logger.
        val delete = OperationDeleteSlot(
            callerGuid, reqSlotId, userAgent,
            netflixSdk, databaseManager, cloudSaveCl
        )
        val pending =
            delete.handleOnlineDeleteRequest(
                FUNC,
                slot
            )

        // We will use the status of the pending delete to resolve conflict.
        Log.i(FUNC, "previousUpload result ${pending.status}")
        // Example: if the pending delete reports a failure status with a description, that status
        // and description become the conflict result, and no sync happens here.
        return resolveConflict(
            pending.status,
            reqSlotId,
            null,
            pending.errorDescription
        )
    }

    /**
     * Prefers the conflict-state row over the local-state row and returns null when neither
     * exists; only the content is kept, rebuilt with LOCAL state and reqUuid and with the other
     * fields null.
     */
    private suspend fun findSlot(): Slot? {
        // Fetch conflict slot from DB.
        var slot =
            databaseManager.findSlot(callerGuid, reqSlotId, SlotOrigin.CONFLICT.ordinal)
                ?: // otherwise fall back to the local slot
                databaseManager
                    .findSlot(callerGuid, reqSlotId, SlotOrigin.LOCAL.ordinal)
                ?: return null

        // Rebuild it as a local slot for this request.
        slot =
            Slot(
                callerGuid,
                reqSlotId,
                slot.content,
                SlotOrigin.LOCAL.ordinal,
                null,
                reqUuid,
                null
            )
        return slot
    }
}
