/*
 * Makes two MslKeyStore objects with the same alias and expects the same 64-byte key from both. It
 * then checks that a DatabaseKeyProvider for a second alias reports no key until applyTo has run
 * on a Room builder, and that a new provider sees the key afterwards. The second test writes
 * through one StatsDatabaseManager, then reads and deletes through another, whose listener stores
 * its argument in a local variable.
 */
package com.netflix.nfgsdk.internal.data.database

import android.content.Context
import com.netflix.nfgsdk.internal.stats.db.Stat
import com.netflix.nfgsdk.internal.stats.db.StatsDatabaseManager
import com.netflix.nfgsdk.internal.stats.listener.StatsListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A database key is made once and found again by new instances, so the database is kept across starts (and the stats database tells its listener what a delete left). */
@RunWith(RobolectricTestRunner::class)
class DatabaseKeyTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun keyStoreAndKeyProviderKeepTheKey() {
        val key = MslKeyStore(context, "k1").getKey()
        assertEquals(64, key.size)
        // The arrays are compared as Strings because assertEquals on two ByteArrays compares
        // references, not contents.
        assertEquals(String(key), String(MslKeyStore(context, "k1").getKey()))
        assertFalse(DatabaseKeyProvider(context, "k2").hasKey())
        DatabaseKeyProvider(context, "k2").applyTo(androidx.room.Room.inMemoryDatabaseBuilder(context, com.netflix.nfgsdk.internal.stats.db.StatsDatabase::class.java))
        assertTrue(DatabaseKeyProvider(context, "k2").hasKey())
    }

    @Test
    fun statsDatabaseKeptAcrossStarts() = runBlocking(Dispatchers.IO) {
        StatsDatabaseManager(context, null).insertStat(Stat("k1", "p1", "score", 7, 100))
        // left stays null unless the listener fires, so the last assertion also proves the
        // callback ran.
        var left: List<Stat>? = null
        val second = StatsDatabaseManager(context, object : StatsListener { override fun onStatsChanged(stats: List<Stat>) { left = stats } })
        assertEquals(listOf("k1"), second.getStatsForProfile("p1").map { it.uniqueKey })
        second.deleteStats(second.getStatsForProfile("p1"))
        assertEquals("the listener is told the stats left after the delete", emptyList<Stat>(), left)
    }
}
