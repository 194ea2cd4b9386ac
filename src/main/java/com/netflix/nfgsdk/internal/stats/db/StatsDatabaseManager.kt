/*
 * Owns the encrypted stats Room database and keeps an optional listener told which stats remain
 * stored. Construction drops the database file when no key is stored, opens it through the key
 * provider, and reports all stored stats once. deleteStat and deleteStats notify afterwards, while
 * inserts and requeues do not. requeueStat records a failed attempt by bumping retries and fixing
 * the first sync time.
 */
package com.netflix.nfgsdk.internal.stats.db

import android.content.Context
import androidx.room.Room
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.data.database.DatabaseKeyProvider
import com.netflix.nfgsdk.internal.stats.listener.StatsListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

internal class StatsDatabaseManager(
    private val context: Context,
    private val listener: StatsListener?,
) {
    private val databaseName = "stats_db"

    private val encryptionKeyName = "stats_encryption_key"
    private val database: StatsDatabase
    private val dao: StatsDao
    private val keyManager = DatabaseKeyProvider(context, encryptionKeyName)

    init {
        // With no stored key, the existing database file is deleted before the database is opened.
        if (!keyManager.hasKey()) {
            Log.w(TAG, "Database key not found. Clear stats database.")
            context.deleteDatabase(databaseName)
        }

        val builder = Room.databaseBuilder(context, StatsDatabase::class.java, databaseName)
        database = keyManager.applyTo(builder).build()
        dao = database.statsDao()

        // Blocks the constructing thread until the initial listener report, run on the IO
        // dispatcher, has finished.
        runBlocking(Dispatchers.IO) {
            notifyListener()
        }
    }

    fun deleteStat(stat: Stat): Int {
        val deleted = dao.delete(stat)
        notifyListener(stat.profileGuid)
        return deleted
    }

    /**
     * Unlike getStatsForProfile, this passes 25 to the DAO as the batch size.
     */
    fun getNextBatch(profileGuid: String): List<Stat> = dao.getStatsByProfile(profileGuid, 25)

    fun insertStat(stat: Stat) = dao.insert(stat)

    // Tell the listener which stats are left
    private fun notifyListener(profileGuid: String? = null) {
        // With a guid, only that profile's stats are reported. deleteStat passes one, while init
        // and deleteStats report every profile.
        val stats = if (profileGuid != null) dao.getStatsByProfile(profileGuid) else dao.getAll()
        listener?.onStatsChanged(stats)
    }

    fun getStatsForProfile(profileGuid: String): List<Stat> = dao.getStatsByProfile(profileGuid)

    fun getProfileGuids(): List<String> = dao.getProfileGuids()

    fun requeueStat(stat: Stat) {
        // The first requeue stamps the current time. Later requeues keep it, so a stored value of
        // 0 means the stat has never been requeued.
        val firstSyncTimestamp =
            if (stat.firstSyncTimestamp == 0L)
                com.netflix.nfgsdk.internal.stats.StatsUtils.now()
            else
                stat.firstSyncTimestamp
        // The pre-increment also changes the caller's object, so a stat with retries 2 is stored
        // with 3 and now reads 3 in memory.
        dao.updateRetries(stat.uniqueKey, ++stat.retries, firstSyncTimestamp)
    }

    fun deleteStats(statList: List<Stat>) {
        dao.delete(statList)
        notifyListener()
    }

    companion object {
        const val TAG = "nf_StatsDatabaseManager"
    }
}
