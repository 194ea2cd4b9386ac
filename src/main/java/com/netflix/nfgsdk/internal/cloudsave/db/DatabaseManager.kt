package com.netflix.nfgsdk.internal.cloudsave.db

import android.content.Context
import com.netflix.nfgsdk.internal.cloudsave.listener.CloudSaveListener
import com.netflix.nfgsdk.internal.cloudsave.logging.CloudSaveLogger

/**
 * The cloud-save operations' view of the slot table, over [CloudSaveRepository]; every change the
 * operations report goes to the client logging as a summary of the slots. [prepare] runs first.
 *
 * Rows: REMOTE is the last copy the server confirmed (its snapshot id and timestamp), LOCAL a
 * request not yet confirmed (content to save, or none for a delete; its request uuid), CONFLICT the
 * local side of a conflict. The primary key is (profile, slot, state), so each slot has at most one
 * row of each state.
 */
class DatabaseManager(context: Context, cloudSaveCl: CloudSaveLogger) {
    private val repository = CloudSaveRepository(context, object : CloudSaveListener {
        override fun onChanged(slots: List<Slot>) = cloudSaveCl.logSlotSummary(slots)
    })

    fun prepare() = repository.initialize()

    /** Reports the slots of one profile (all profiles for null) to the listener. */
    suspend fun notifyChanged(profileGuid: String?) {
        profileGuid?.let { repository.logSlots(it) }
        repository.notifyChanged(profileGuid)
    }

    /** Ids of the slots with a LOCAL or CONFLICT row. */
    suspend fun getLocalIds(profileGuid: String): List<String> = repository.getNonRemoteSlotIds(profileGuid)

    /** Ids of all the profile's slots, whatever their rows. */
    suspend fun getRemoteIds(profileGuid: String): List<String> =
        repository.getSnapshotIds(profileGuid).filterNotNull()

    suspend fun getSlotIds(profileGuid: String, state: Int): List<String> = repository.getSlotIds(profileGuid, state)

    suspend fun getKeys(profileGuid: String, state: Int): List<String> = repository.getSlotIds(profileGuid, state)

    suspend fun getSlot(profileGuid: String, slotId: String, state: Int): Slot? =
        repository.getSlot(profileGuid, slotId, state)

    suspend fun findSlot(profileGuid: String, slotId: String, state: Int): Slot? =
        repository.getSlot(profileGuid, slotId, state)

    /** The row that carries this request uuid. */
    suspend fun findSlot(profileGuid: String, slotId: String, requestUuid: String): Slot? =
        repository.getSlotByRequest(profileGuid, slotId, requestUuid)

    /** The snapshot id of the slot's row of this state. */
    suspend fun getSlotUuid(profileGuid: String, slotId: String, state: Int): String? =
        repository.getSnapshotId(profileGuid, slotId, state)

    /** The snapshot id a save names: that of the slot's row of this state. */
    suspend fun saveSnapshot(profileGuid: String, slotId: String, state: Int): String? =
        repository.getSnapshotId(profileGuid, slotId, state)

    suspend fun insertSlot(slot: Slot) = repository.saveSlot(slot)

    suspend fun saveSlot(slot: Slot) = repository.saveSlot(slot)

    suspend fun updateSlot(slot: Slot) = repository.upsertSlot(slot)

    suspend fun saveResolved(slot: Slot) = repository.upsertSlot(slot)

    /** Deletes the slot's row of this state. */
    suspend fun deleteSlot(profileGuid: String, slotId: String, state: Int) =
        repository.updateSlotState(profileGuid, slotId, state)

    suspend fun clearSlot(profileGuid: String, slotId: String, state: Int) =
        repository.updateSlotState(profileGuid, slotId, state)

    suspend fun deleteRequests(profileGuid: String, slotId: String, state: Int) =
        repository.updateSlotState(profileGuid, slotId, state)

    /** Deletes the slot's row of this state: the server has no such slot. */
    suspend fun markSource(callerGuid: String, slotId: String, source: Int) =
        repository.updateSlotState(callerGuid, slotId, source)

    /** Keeps only the slot's row of this state, deleting the others. */
    suspend fun removeSlot(profileGuid: String, slotId: String, state: Int) =
        repository.markSlotState(profileGuid, slotId, state)

    /** Deletes the row of this request once the server has answered it. */
    suspend fun updateRequest(profileGuid: String, slotId: String, requestUuid: String) =
        repository.updateSnapshotId(profileGuid, slotId, requestUuid)

    suspend fun deleteSlotByUuid(profileGuid: String, slotId: String, requestUuid: String) =
        repository.updateSnapshotId(profileGuid, slotId, requestUuid)
}
