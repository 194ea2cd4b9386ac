/*
 * Room access to the stats kept in stats_table. Lists come back in timestamp order, either for all
 * profiles or for one profile guid.
 */
package com.netflix.nfgsdk.internal.stats.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface StatsDao {
    /**
     * With REPLACE, a stat that clashes with a stored row on a unique or primary key overwrites
     * that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(stat: Stat)

    @Delete
    fun delete(stats: List<Stat>)

    @Delete
    fun delete(stat: Stat): Int

    @Query("SELECT * FROM stats_table ORDER BY timestamp")
    fun getAll(): List<Stat>

    @Query("SELECT * FROM stats_table WHERE profile_guid = :profileGuid ORDER BY timestamp")
    fun getStatsByProfile(profileGuid: String): List<Stat>

    /**
     * Returns at most limit rows, oldest first. For example, limit 10 gives that profile's ten
     * earliest stats.
     */
    @Query("SELECT * FROM stats_table WHERE profile_guid = :profileGuid ORDER BY timestamp ASC LIMIT :limit")
    fun getStatsByProfile(profileGuid: String, limit: Int): List<Stat>

    @Query("SELECT DISTINCT profile_guid FROM stats_table")
    fun getProfileGuids(): List<String>

    /**
     * Sets both columns on the row with this unique_key. If no row matches, nothing changes.
     */
    @Query("UPDATE stats_table SET retries = :retries, first_sync_timestamp = :timestamp WHERE unique_key = :uniqueKey")
    fun updateRetries(uniqueKey: String, retries: Int, timestamp: Long)
}
