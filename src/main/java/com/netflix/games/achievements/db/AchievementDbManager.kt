/*
 * Builds the Room achievement database with a key from DatabaseKeyProvider, then forwards
 * per-profile reads, writes and observers to its DAO. initDatabase must run first, since the
 * database and DAO fields are lateinit and every other method reads the DAO. Lock filters from the
 * UI are turned into integer lock states before they reach the query.
 */
package com.netflix.games.achievements.db

import android.content.Context
import androidx.room.Room
import com.netflix.games.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.achievements.uiInfra.api.models.AchievementFilter as AchievementStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.data.database.DatabaseKeyProvider
import kotlinx.coroutines.flow.Flow

internal class AchievementDbManager(private val context: Context) {
    private val databaseName = "achievements_db"
    private val keyName = "achievement_encryption_key"
    /**
     * Both fields are set only by initDatabase; any call made before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var achievementDatabase: AchievementDatabase
    private lateinit var achievementDao: AchievementDao
    private val keyProvider = DatabaseKeyProvider(context, keyName)

    fun initDatabase() {
        // When no key is stored, the existing database file is deleted, so the build below starts
        // from an empty database.
        if (!keyProvider.hasKey()) {
            Log.w(TAG, "Database key not found. Clear achievement database.")
            context.deleteDatabase(databaseName)
        }

        val builder = Room.databaseBuilder(
            context,
            AchievementDatabase::class.java,
            databaseName
        )
        // The builder is handed to the key provider, and the builder it returns is the one that
        // gets built.
        achievementDatabase = keyProvider.applyTo(builder).build()
        achievementDao = achievementDatabase.achievementDao()
    }

    fun countAchievements(profileGuid: String): Flow<Int> = achievementDao.countAchievements(profileGuid)

    fun observeAchievementCount(profileGuid: String): Flow<Int> = achievementDao.countUnlocked(profileGuid)

    fun observeNotNotifiedAchievements(profileGuid: String) = achievementDao.observeByState(
        profileGuid,
        NotificationState.NOT_NOTIFIED
    )

    fun observeAchievements(
        profileGuid: String,
        filter: AchievementFilter
    ): Flow<List<AchievementEntry>> {
        // Each selected category adds one lock-state ordinal. A filter with both Unlocked and
        // Locked passes two values, and one with only Locked passes just LOCKED's ordinal. Other
        // categories add nothing.
        val stateMap = mutableListOf<Int>()
        if (filter.categories.contains(AchievementStatus.Unlocked)) {
            stateMap.add(LockState.UNLOCKED.ordinal)
        }
        if (filter.categories.contains(AchievementStatus.Locked)) {
            stateMap.add(LockState.LOCKED.ordinal)
        }
        return achievementDao.observeAchievements(profileGuid, stateMap)
    }

    suspend fun getAchievementEntries(profileGuid: String): List<AchievementEntry> {
        return achievementDao.getAchievements(profileGuid)
    }

    suspend fun getAchievementsByNames(profileGuid: String, names: List<String>): List<AchievementEntry> {
        return achievementDao.getByNames(profileGuid, names)
    }

    /**
     * A null profile logs nothing. Otherwise one debug line is written per row, in the same order
     * getAchievements returns them.
     */
    suspend fun logAchievements(profileGuid: String?) {
        if (profileGuid == null) {
            return
        }
        val dbAchievements = achievementDao.getAchievements(profileGuid)
        dbAchievements.forEach { entry ->
            Log.d(
                DB_TAG,
                "name:${entry.name}, lock:${entry.isLocked}, " +
                    "awaitingUnlock:${entry.isAwaitingUnlock}, hidden:${entry.isHidden}, " +
                    "notification:${entry.notificationState}, "
            )
        }
    }

    suspend fun getProfileGuids(): List<String> = achievementDao.getDistinctProfileGuids()

    /**
     * This is the same REPLACE insert as insertAchievements, so rows with an existing profile and
     * name are overwritten.
     */
    suspend fun updateAchievements(entries: List<AchievementEntry>) {
        achievementDao.insert(entries.toTypedArray())
    }

    suspend fun insertAchievements(entries: List<AchievementEntry>) {
        achievementDao.insert(entries.toTypedArray())
    }

    suspend fun insertAchievement(entry: AchievementEntry) {
        achievementDao.insert(arrayOf(entry))
    }

    suspend fun getPendingEntries(profileGuid: String): List<AchievementEntry> =
        achievementDao.getAwaitingUnlock(profileGuid)

    suspend fun deleteEntries(entries: List<AchievementEntry>) {
        // Runs one delete per entry, matched only on profile and name; the entry's other fields
        // are not compared.
        entries.forEach { achievementDao.deleteByName(it.profileGuid, it.name) }
    }

    suspend fun getAchievementsForProfile(profileGuid: String): List<AchievementEntry> {
        return achievementDao.getAchievements(profileGuid)
    }

    companion object {
        private const val TAG = "nf_achievementDbManager"
        private const val DB_TAG = "nf_achievement_db"
    }
}
