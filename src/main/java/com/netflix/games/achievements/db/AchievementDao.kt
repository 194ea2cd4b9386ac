package com.netflix.games.achievements.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
internal interface AchievementDao {

    @Query("SELECT * FROM achievements WHERE profileGuid = :profileGuid")
    suspend fun getAchievementEntries(profileGuid: String): List<AchievementEntry>

    @Query("SELECT * FROM achievements WHERE profileGuid = :profileGuid")
    suspend fun getAchievementsForProfile(profileGuid: String): List<AchievementEntry>

    @Query("SELECT * FROM achievements WHERE profileGuid = :profileGuid AND notificationState = :state")
    fun observeAchievementsByNotificationState(
        profileGuid: String,
        state: NotificationState
    ): Flow<List<AchievementEntry>>

    @Query("SELECT * FROM achievements WHERE profileGuid = :profileGuid AND isLocked IN (:lockStates)")
    fun observeAchievementsByLockState(profileGuid: String, lockStates: List<Int>): Flow<List<AchievementEntry>>

    @Insert
    suspend fun insertAchievements(vararg achievements: AchievementEntry)

    @Query("UPDATE achievements SET notificationState = 'NOTIFIED' WHERE profileGuid = :profileGuid AND name = :name")
    suspend fun updateAchievement(profileGuid: String, name: String): Int

    @Query("SELECT * FROM achievements WHERE profileGuid = :profileGuid AND name IN (:names)")
    suspend fun getAchievementsByNames(profileGuid: String, names: List<String>): List<AchievementEntry>

    @Query("SELECT COUNT(*) FROM achievements WHERE profileGuid = :profileGuid")
    fun countAchievements(profileGuid: String): Flow<Int>

    @Query("SELECT DISTINCT profileGuid FROM achievements")
    suspend fun getProfileGuids(): List<String>

    @Query("SELECT COUNT(*) FROM achievements WHERE profileGuid = :profileGuid")
    fun observeAchievementCount(profileGuid: String): Flow<Int>
}
