/*
 * Declares the Room queries over achievement_table, each scoped to one profile_guid except the
 * distinct-profile listing. Writes go through a single REPLACE insert. Reads are either one-shot
 * suspend calls or Flow queries, which Room re-runs and re-emits when the table changes.
 */
package com.netflix.games.achievements.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
internal interface AchievementDao {

    /**
     * Rows are keyed by profile_guid and name, so inserting an entry whose pair already exists
     * overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(achievements: Array<AchievementEntry>)

    @Query("SELECT * FROM achievement_table WHERE profile_guid = :profileGuid AND is_awaiting_unlock = 1")
    suspend fun getAwaitingUnlock(profileGuid: String?): List<AchievementEntry>

    /**
     * The sort puts unlocked rows first, then locked visible ones, then locked hidden ones, each
     * group ordered by ordinal. An unlocked hidden row gets sort key 0 like any other unlocked
     * row.
     */
    @Query("SELECT * FROM achievement_table WHERE profile_guid = :profileGuid ORDER BY is_locked ASC, (CASE WHEN is_locked = 1 THEN is_hidden ELSE 0 END) ASC, ordinal ASC")
    suspend fun getAchievements(profileGuid: String?): List<AchievementEntry>

    @Query("SELECT COUNT(*) FROM achievement_table WHERE profile_guid = :profileGuid ")
    fun countAchievements(profileGuid: String?): Flow<Int>

    @Query("DELETE FROM achievement_table where profile_guid = :profileGuid AND name = :name")
    suspend fun deleteByName(profileGuid: String?, name: String?): Int

    @Query("SELECT COUNT(*) FROM achievement_table WHERE profile_guid = :profileGuid AND is_locked = 0")
    fun countUnlocked(profileGuid: String?): Flow<Int>

    @Query("SELECT * FROM achievement_table WHERE profile_guid = :profileGuid AND is_locked IN (:lockStates) ORDER BY is_locked ASC, (CASE WHEN is_locked = 1 THEN is_hidden ELSE 0 END) ASC, ordinal ASC")
    fun observeAchievements(profileGuid: String?, lockStates: List<Int>): Flow<List<AchievementEntry>>

    @Query("SELECT * FROM achievement_table WHERE profile_guid = :profileGuid AND name IN (:names)")
    suspend fun getByNames(profileGuid: String?, names: List<String>): List<AchievementEntry>

    @Query("SELECT * FROM achievement_table WHERE profile_guid = :profileGuid AND is_locked = 0 AND notification_state = :state")
    fun observeByState(profileGuid: String?, state: NotificationState): Flow<List<AchievementEntry>>

    @Query("SELECT DISTINCT profile_guid FROM achievement_table")
    suspend fun getDistinctProfileGuids(): List<String>
}
