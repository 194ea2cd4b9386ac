/*
 * Room queries on slot_table: one insert that replaces, three deletes and five reads, all but
 * getAllSlots limited to one profile.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SlotDao {
    /**
     * A row with the same primary key is overwritten instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(slot: Slot)

    /**
     * Removes at most the rows of one state for the slot; other states stay.
     */
    @Query("DELETE FROM slot_table where profile_guid = :profileGuid AND slot_id = :slotId AND state = :state")
    suspend fun deleteByState(profileGuid: String, slotId: String, state: Int)

    /**
     * A row whose request_uuid is null never matches, since SQL equality with NULL is not true.
     */
    @Query("DELETE FROM slot_table where profile_guid = :profileGuid AND slot_id = :slotId AND request_uuid = :requestUuid")
    suspend fun deleteByRequestUuid(profileGuid: String, slotId: String, requestUuid: String)

    /**
     * Keeps only the given state: with LOCAL, REMOTE and CONFLICT rows and REMOTE passed, the
     * other two are deleted.
     */
    @Query("DELETE FROM slot_table where profile_guid = :profileGuid AND slot_id = :slotId AND state != :state")
    suspend fun deleteWhereStateNot(profileGuid: String, slotId: String, state: Int)

    /**
     * Every profile's rows, unfiltered.
     */
    @Query("SELECT * FROM slot_table")
    suspend fun getAllSlots(): List<Slot>

    @Query("SELECT * FROM slot_table WHERE profile_guid = :profileGuid ")
    suspend fun getSlots(profileGuid: String): List<Slot>

    /**
     * One id per row, so a slot with two state rows appears twice.
     */
    @Query("SELECT slot_id FROM slot_table WHERE profile_guid = :profileGuid")
    suspend fun getSlotIds(profileGuid: String): List<String>

    /**
     * Ids of the profile's slots that have a row in this state.
     */
    @Query("SELECT slot_id FROM slot_table WHERE profile_guid = :profileGuid AND state = :slotState ")
    suspend fun getSlotIdsByState(profileGuid: String, slotState: Int): List<String>

    /**
     * LIMIT 1 returns the first matching row, or null when none matches.
     */
    @Query("SELECT * FROM slot_table WHERE profile_guid = :profileGuid AND slot_id = :slotId AND state = :slotState LIMIT 1")
    suspend fun getSlotByState(profileGuid: String, slotId: String, slotState: Int): Slot?

    @Query("SELECT * FROM slot_table WHERE profile_guid = :profileGuid AND slot_id = :slotId AND request_uuid = :requestUuid LIMIT 1")
    suspend fun getSlotByRequestUuid(profileGuid: String, slotId: String, requestUuid: String): Slot?

    @Query("SELECT last_snapshot_id FROM slot_table WHERE profile_guid = :profileGuid AND slot_id = :slotId AND state = :slotState LIMIT 1")
    suspend fun getLastSnapshotId(profileGuid: String, slotId: String, slotState: Int): String?
}
