package com.netflix.nfgsdk.internal.stats.db

import android.content.Context
import androidx.room.Room
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.security.db.DatabaseKeyManager
import com.netflix.nfgsdk.internal.stats.listener.StatsListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Owns the key-protected Room stats database and reports the remaining stats to the optional
 * listener.
 */
internal class StatsDatabaseManager(
    private val context: Context,
    private val listener: StatsListener?,
) {
    private val databaseName = "stats_db"

    private val encryptionKeyName = "stats_encryption_key"
    private val database: StatsDatabase
    private val dao: StatDao
    private val keyManager = DatabaseKeyManager(context, encryptionKeyName)

    init {
        // With no stored key, the existing database file is deleted. The delete runs on an IO
        // coroutine and is not awaited.
        if (!keyManager.hasKey()) {
            Log.w(TAG, "Database key not found. Clear stats database.")
            CoroutineScope(Dispatchers.IO).launch {
                context.deleteDatabase(databaseName)
            }
        }

        val builder = Room.databaseBuilder(context, StatsDatabase::class.java, databaseName)
        database = keyManager.applyTo(builder).build()
        dao = database.statsDao()

        // Reports all stored stats once at construction, blocking until the listener has been
        // called.
        runBlocking(Dispatchers.IO) {
            notifyListener()
        }
    }

    fun save(stat: Stat): Int {
        notifyListener(stat.profileGuid)
        return dao.save(stat)
    }

    /**
     * Returns at most 25 of the profile's stats per call.
     */
    fun getStats(profileGuid: String): List<Stat> = dao.getStats(profileGuid, 25)

    fun insert(stat: Stat) = dao.insert(stat)

    // Tell the listener which stats are left
    private fun notifyListener(profileGuid: String? = null) {
        // With a profile guid only that profile's stats are reported; without one, all stats are.
        val stats = if (profileGuid != null) dao.getStatsForProfile(profileGuid) else dao.getAllStats()
        listener?.onStatsChanged(stats)
    }

    fun getAllStats(profileGuid: String): List<Stat> = dao.getStatsForProfile(profileGuid)

    fun getProfileGuids(): List<String> = dao.getProfileGuids()

    fun update(stat: Stat) {
        // Only the first update stamps the current time; later updates keep the stored first-sync
        // time.
        val firstSyncTimestamp =
            if (stat.firstSyncTimestamp == 0L)
                com.netflix.nfgsdk.internal.stats.StatsUtils.currentTimestamp()
            else
                stat.firstSyncTimestamp
        // The retry count is incremented on the passed object too, and the new value is written.
        dao.update(stat.uniqueKey, ++stat.retries, firstSyncTimestamp)
    }

    fun delete(statList: List<Stat>) {
        notifyListener()
        dao.delete(statList)
    }

    companion object {
        const val TAG = "nf_StatsDatabaseManager"
    }
}
