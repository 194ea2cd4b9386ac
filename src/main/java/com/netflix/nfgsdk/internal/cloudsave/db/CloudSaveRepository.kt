/*
 * Keeps cloud save slots, keyed by profile GUID and slot id, in a Room database opened with a key
 * from DatabaseKeyProvider, and forwards each suspend call to the slot DAO. initialize() must run
 * first, because it sets the database that the lazy dao reads on first use. notifyChanged pushes
 * the current slots to the optional listener, and logSlots writes one debug line per slot.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import android.content.Context
import androidx.room.Room
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.cloudsave.listener.CloudSaveListener
import com.netflix.nfgsdk.internal.data.database.DatabaseKeyProvider

class CloudSaveRepository(private val context: Context, private val listener: CloudSaveListener?) {

    private val keyAlias = "cloud_save_encryption_key"
    private val keyProvider = DatabaseKeyProvider(context, keyAlias)
    private val databaseName = "cloud_save_db"

    /**
     * Set only by initialize(), so reading dao before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cloudSaveDatabase: CloudSaveDatabase

    /**
     * Resolved once on first use, so a later initialize() builds a new database while dao keeps
     * the first one's DAO.
     */
    private val dao by lazy {
        cloudSaveDatabase.slotDao()
    }

    fun initialize() {
        // Without a stored key, any existing database file is removed before the database is opened.
        if (!keyProvider.hasKey()) {
            context.deleteDatabase(databaseName)
        }
        cloudSaveDatabase = keyProvider.applyTo(
            Room.databaseBuilder(
                context,
                CloudSaveDatabase::class.java,
                databaseName,
            ),
        ).build()
    }

    suspend fun notifyChanged(profileGuid: String?) {
        // A null profileGuid sends the slots of every profile; otherwise only that profile's slots
        // are sent.
        val slots = profileGuid?.let { dao.getSlots(it) } ?: dao.getAllSlots()
        listener?.onChanged(slots)
    }

    suspend fun getSlot(profileGuid: String, slotId: String, state: Int): Slot? =
        dao.getSlotByState(profileGuid, slotId, state)

    suspend fun getSlotByRequest(profileGuid: String, slotId: String, requestUuid: String): Slot? =
        dao.getSlotByRequestUuid(profileGuid, slotId, requestUuid)

    suspend fun getSnapshotIds(profileGuid: String): List<String?> =
        dao.getSlotIds(profileGuid)

    suspend fun getSlotIds(profileGuid: String, state: Int): List<String> =
        dao.getSlotIdsByState(profileGuid, state)

    suspend fun saveSlot(slot: Slot) = dao.insert(slot)

    suspend fun upsertSlot(slot: Slot) = dao.insert(slot)

    suspend fun updateSlotState(profileGuid: String, slotId: String, state: Int) =
        dao.deleteByState(profileGuid, slotId, state)

    suspend fun markSlotState(profileGuid: String, slotId: String, state: Int) = dao.deleteWhereStateNot(profileGuid, slotId, state)

    suspend fun updateSnapshotId(profileGuid: String, slotId: String, snapshotId: String) =
        dao.deleteByRequestUuid(profileGuid, slotId, snapshotId)

    /**
     * Keeps any row whose state is not REMOTE's ordinal 0, and distinct merges an id found in
     * several rows, so rows LOCAL "a", CONFLICT "a" and LOCAL "b" give ["a", "b"].
     */
    suspend fun getNonRemoteSlotIds(profileGuid: String): List<String> {
        return dao.getSlots(profileGuid)
            .filterNot { it.state == SlotState.REMOTE.ordinal }
            .map { it.slotId }
            .distinct()
    }

    suspend fun getSnapshotId(profileGuid: String, slotId: String, state: Int): String? =
        dao.getLastSnapshotId(profileGuid, slotId, state)

    suspend fun logSlots(profileGuid: String) {
        dao.getSlots(profileGuid).forEach { slot ->
            val contentSnippet = slot.content?.substring(0, minOf(slot.content!!.length, 10)) ?: ""
            // Keeps the text after the last slash, so "a/b/c" gives "c", and an id without a slash
            // is kept whole.
            val snapshotIdLastPart = slot.lastSnapshotId?.substringAfterLast("/")
            Log.d(
                "nf_cloudsave_db",
                "slotId:${slot.slotId}, state:${
                    SlotState.fromOrdinal(slot.state)
                }, requestId:${slot.requestUuid} content:$contentSnippet(${slot.content?.length}), snapshotId:$snapshotIdLastPart, remoteTimestamp: ${slot.remoteTimestamp}",
            )
        }
    }
}
