/*
 * Runs each Room DAO against an in-memory database: it writes rows, then checks queries, counts
 * and deletes against them. Achievement rows come from the entry helper, stats rows are plain Stat
 * objects, and the slot test keeps two states of one slot side by side. A converter test
 * round-trips both enums. A migration test builds a version 1 cloud-save file with raw SQLite,
 * then opens it with Room and checks that the row survives with a null remote timestamp.
 */
package com.netflix.nfgsdk.internal.storage

import android.content.Context
import androidx.room.Room
import com.netflix.games.achievements.db.AchievementDatabase
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.AchievementType
import com.netflix.games.achievements.db.NotificationState
import com.netflix.mediaclient.service.Request
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.stats.db.Stat
import com.netflix.nfgsdk.internal.stats.db.StatsDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Each database through Room and its checked-in _Impl: the DAO's writes, then its reads. */
@RunWith(RobolectricTestRunner::class)
class RoomDatabasesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Only profile-independent fields vary: name, notification state, the locked flag and ordinal.
     * locked fills two arguments at once.
     */
    private fun entry(name: String, locked: Boolean, ordinal: Int, state: NotificationState = NotificationState.NOT_NOTIFIED) =
        AchievementEntry("p1", name, state, null, null, "t$name", null, null, null, null, null, 5L, null,
            AchievementType.STAT_BASED, "s", 3L, false, locked, locked, ordinal)

    @Test
    fun achievementDao() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(context, AchievementDatabase::class.java).build()
        val dao = db.achievementDao()
        val a = entry("a", locked = true, ordinal = 0)
        val b = entry("b", locked = false, ordinal = 1)
        dao.insert(arrayOf(a, b, entry("c", false, 2, NotificationState.NOTIFIED)))
        // The order b, c, a puts the locked a last even though its ordinal is 0.
        assertEquals(listOf("b", "c", "a"), dao.getAchievements("p1").map { it.name })
        // a is the only locked row, and it is the only one awaiting unlock.
        assertEquals(listOf(a), dao.getAwaitingUnlock("p1"))
        // A name with no row, such as x, is skipped rather than causing an error.
        assertEquals(listOf(b), dao.getByNames("p1", listOf("b", "x")))
        assertEquals(3, dao.countAchievements("p1").first())
        // b and c are unlocked, so two of the three rows count.
        assertEquals(2, dao.countUnlocked("p1").first())
        assertEquals(listOf(a), dao.observeAchievements("p1", listOf(1)).first())
        assertEquals(listOf(b), dao.observeByState("p1", NotificationState.NOT_NOTIFIED).first())
        assertEquals(listOf("p1"), dao.getDistinctProfileGuids())
        // deleteByName returns the number of rows removed, 1 here, which leaves two rows.
        assertEquals(1, dao.deleteByName("p1", "a"))
        assertEquals(2, dao.getAchievements("p1").size)
        db.close()
    }

    @Test
    fun converterRoundTrip() {
        // Request() here provides the enum converters. Each constant must come back unchanged
        // after a write and a read.
        val converter = Request()
        NotificationState.values().forEach { assertEquals(it, converter.toNotificationState(converter.fromNotificationState(it))) }
        AchievementType.values().forEach { assertEquals(it, converter.toAchievementType(converter.fromAchievementType(it))) }
    }

    @Test
    fun statsDao() {
        // The stats DAO calls below are not suspending and run on the test's main thread, which
        // Room refuses without allowMainThreadQueries.
        val db = Room.inMemoryDatabaseBuilder(context, StatsDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.statsDao()
        val s1 = Stat("k1", "p1", "score", 10, 200)
        val s2 = Stat("k2", "p1", "time", 20, 100)
        dao.insert(s1); dao.insert(s2); dao.insert(Stat("k3", "p2", "score", 1, 300))
        // Rows come back in ascending order of the last value (s2 at 100, s1 at 200), which also
        // gives k2, k1, k3 across all profiles.
        assertEquals(listOf(s2, s1), dao.getStatsByProfile("p1"))
        assertEquals(listOf("k2", "k1", "k3"), dao.getAll().map { it.uniqueKey })
        assertEquals(setOf("p1", "p2"), dao.getProfileGuids().toSet())
        dao.updateRetries("k1", 2, 999)
        // updateRetries sets k1's last two fields to 2 and 999. Index 1 is k1, since its 200 still
        // sorts after s2's 100.
        assertEquals(Stat("k1", "p1", "score", 10, 200, 2, 999), dao.getStatsByProfile("p1", 25)[1])
        // Deleting a single Stat returns the row count, and the list overload then clears the
        // rest.
        assertEquals(1, dao.delete(s2))
        dao.delete(dao.getAll())
        assertEquals(emptyList<Stat>(), dao.getAll())
        db.close()
    }

    @Test
    fun slotDao() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(context, CloudSaveDatabase::class.java).build()
        val dao = db.slotDao()
        // Slot s1 is stored twice, in states 1 and 0, and both rows coexist because they differ in
        // state.
        val local = Slot("p1", "s1", "data", 1, "snap1", "req1", null)
        val remote = Slot("p1", "s1", "old", 0, "snap0", "req0", "2024-01-01")
        dao.insert(local); dao.insert(remote); dao.insert(Slot("p1", "s2", null, 2, null, null, null))
        assertEquals(local, dao.getSlotByState("p1", "s1", 1))
        assertEquals(remote, dao.getSlotByRequestUuid("p1", "s1", "req0"))
        // getLastSnapshotId reads the state-1 row, so it returns snap1, not snap0.
        assertEquals("snap1", dao.getLastSnapshotId("p1", "s1", 1))
        assertEquals(listOf("s2"), dao.getSlotIdsByState("p1", 2))
        // getSlotIds gives one id per row, so s1 counts twice in the 3.
        assertEquals(3, dao.getSlotIds("p1").size)
        dao.deleteByRequestUuid("p1", "s1", "req0")
        dao.deleteByState("p1", "s2", 2)
        // With the state-0 s1 row and the s2 row gone, only the state-1 s1 row is left.
        assertEquals(listOf(local), dao.getSlots("p1"))
        // Every s1 row whose state is not 0 is removed. The only row left has state 1, so the
        // table ends up empty.
        dao.deleteWhereStateNot("p1", "s1", 0)
        assertEquals(emptyList<Slot>(), dao.getAllSlots())
        db.close()
    }

    @Test
    fun cloudSaveMigratesFrom1To2() = runBlocking {
        val file = context.getDatabasePath("cloud_save_v1")
        file.parentFile!!.mkdirs()
        android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            // The version 1 table has no remote timestamp column, so after migration the row must
            // report that field as null.
            execSQL("CREATE TABLE `slot_table` (`profile_guid` TEXT NOT NULL, `slot_id` TEXT NOT NULL, `content` TEXT, `state` INTEGER NOT NULL, `last_snapshot_id` TEXT, `request_uuid` TEXT, PRIMARY KEY(`profile_guid`, `slot_id`, `state`))")
            execSQL("INSERT INTO slot_table VALUES (?, ?, ?, ?, ?, ?)", arrayOf("p1", "s1", "data", 1, "snap", "req"))
            // Setting version writes SQLite's user_version, which Room compares with its own
            // schema version when it opens the file.
            version = 1
            close()
        }
        val db = Room.databaseBuilder(context, CloudSaveDatabase::class.java, "cloud_save_v1").build()
        val migrated = db.slotDao().getSlotByState("p1", "s1", 1)!!
        assertEquals("data", migrated.content)
        assertNull(migrated.remoteTimestamp)
        // Storing a state-0 copy with a timestamp shows the migrated table accepts values in the
        // new column.
        db.slotDao().insert(migrated.copy(state = 0, remoteTimestamp = "t"))
        assertEquals("t", db.slotDao().getSlotByState("p1", "s1", 0)!!.remoteTimestamp)
        db.close()
    }
}
