package com.netflix.nfgsdk.internal.cloudsave.util

import android.content.Context
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.ConflictResolution
import com.netflix.android.api.cloudsave.ExtendedSlotInfo
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.db.SlotTuple
import com.netflix.nfgsdk.internal.cloudsave.logging.CloudSaveLog
import com.netflix.nfgsdk.internal.cloudsave.slot.MutateSlotResponse
import java.io.IOException
import java.util.Base64
import java.util.UUID
import java.util.zip.CRC32

/**
 * The helpers the cloud-save operations share: connectivity, status mapping, the slot rows built
 * from server answers, the conflict pair and its public form, and the database summary report.
 */
object CloudSaveUtils {
    private const val TAG = "nf_cloudsave"

    fun generateUuid(): String = UUID.randomUUID().toString()

    /** No connected network: operations keep their work in the database for a later sync. */
    fun isOffline(context: Context): Boolean = !ConnectivityUtils.isConnected(context)

    /** Reports the slots of this profile (all profiles for null) to the client logging. */
    suspend fun syncSlots(callerGuid: String?, databaseManager: DatabaseManager) =
        databaseManager.notifyChanged(callerGuid)

    /** The server was not reached or gave no answer; what the database holds stays as it is. */
    fun isServerFailure(status: CloudSaveStatus): Boolean = status == CloudSaveStatus.ERROR_NETWORK

    fun toStatus(e: Exception): CloudSaveStatus = when (e) {
        is IOException, is ApolloNetworkException -> CloudSaveStatus.ERROR_NETWORK
        else -> CloudSaveStatus.ERROR_UNKNOWN
    }

    fun logError(message: String?, status: CloudSaveStatus, error: Throwable) {
        Log.e(TAG, "${status.name}: $message")
        CloudSaveLog.logClError(status, error)
    }

    /** A result for a caller whose profile is no longer the current one says so instead. */
    fun resolveStatus(status: CloudSaveStatus, slotId: String?, callerGuid: String,
                      currentGuid: String?): CloudSaveStatus {
        if (callerGuid != currentGuid) {
            Log.d(TAG, "profile switched during the operation on $slotId")
            return CloudSaveStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
        }
        return status
    }

    /** The local side of a conflict: the request's row kept as CONFLICT. */
    fun createLocalConflictSlot(callerGuid: String, slot: Slot): Slot =
        slot.copy(profileGuid = callerGuid, state = SlotState.CONFLICT.ordinal)

    /** The server's copy that an answer carries, as the REMOTE row. */
    fun buildSlot(callerGuid: String, response: MutateSlotResponse): Slot = Slot(
        callerGuid, response.slotId, response.base64String, SlotState.REMOTE.ordinal,
        response.currentSnapshotId, null, response.remoteTimestamp,
    )

    /**
     * The slot as the database holds it: local is the CONFLICT row; remote is the newest other copy,
     * the unconfirmed LOCAL row (a pending save or delete) before the REMOTE row.
     */
    suspend fun loadConflict(callerGuid: String, slotId: String, databaseManager: DatabaseManager): SlotTuple =
        SlotTuple(
            databaseManager.getSlot(callerGuid, slotId, SlotState.CONFLICT.ordinal),
            databaseManager.getSlot(callerGuid, slotId, SlotState.LOCAL.ordinal)
                ?: databaseManager.getSlot(callerGuid, slotId, SlotState.REMOTE.ordinal),
        )

    /** Both sides of a conflict, for the game to choose one with resolveConflict. */
    fun toConflictResolution(conflict: SlotTuple): ConflictResolution =
        ConflictResolution(conflict.local?.let { slotInfo(it) }, conflict.remote?.let { slotInfo(it) })

    private fun slotInfo(slot: Slot): SlotInfo = ExtendedSlotInfo(slot.remoteTimestamp, slot.content)

    fun logConflict(tag: String, status: CloudSaveStatus, conflict: SlotTuple) {
        Log.d(tag, "status: ${status.name}, local: ${conflict.local?.lastSnapshotId}, remote: ${conflict.remote?.lastSnapshotId}")
    }

    fun errorResponse(slotId: String, requestUuid: String, status: CloudSaveStatus,
                      currentSnapshotId: String?, errorDescription: String?): MutateSlotResponse =
        MutateSlotResponse(status, slotId, currentSnapshotId, null, errorDescription, requestUuid, null)

    /** CRC32 of the base64 payload, sent with it. */
    fun checksum(base64String: String): String =
        CRC32().apply { update(base64String.toByteArray(Charsets.UTF_8)) }.value.toString()

    /** The slot's bytes as the base64 text the table and the server keep. */
    fun slotContent(slotInfo: SlotInfo): String? =
        slotInfo.dataBytes?.let { Base64.getEncoder().encodeToString(it) }
}
