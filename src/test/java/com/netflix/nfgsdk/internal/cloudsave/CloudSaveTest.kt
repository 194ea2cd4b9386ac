package com.netflix.nfgsdk.internal.cloudsave

import android.content.Context
import android.net.ConnectivityManager
import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.nfgsdk.internal.StandInSdk
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Cloud save through CloudSaveImpl (as NetflixSdkImpl.createCloudSave builds it) against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class CloudSaveTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var env: StandInSdk
    private lateinit var cloudSave: CloudSave

    @Before
    fun setUp() {
        // Each test gets a fresh environment and cloud save component, and tearDown stops the
        // environment afterwards.
        env = StandInSdk(context)
        cloudSave = env.sdk.createCloudSave()
    }

    @After
    fun tearDown() = env.stop()

    private fun save(id: String, bytes: ByteArray) = env.await<CloudSave.SaveSlotResult> { cloudSave.saveSlot(id, SlotInfo(bytes), it) }
    private fun read(id: String) = env.await<CloudSave.ReadSlotResult> { cloudSave.readSlot(id, it) }
    private fun ids() = env.await<CloudSave.GetSlotIdsResult> { cloudSave.getSlotIds(it) }
    /**
     * Lists the slots as the server holds them for the current profile, without going through the
     * component.
     */
    private fun serverSlots() = env.post(env.profile, "NgpProgressGetSlotIds", "{}")
    /** Another device saves over the slot's snapshot that the server holds (none for a new slot). */
    private fun saveElsewhere(id: String, text: String): String {
        // Takes the snapshot id from the server's read reply with its quotes, so it drops into the
        // JSON as a string. With no slot the match fails, current is null, and the template sends
        // the JSON literal null.
        val current = Regex("\"id\":(\"[^\"]+\")").find(env.post(env.profile, "NgpProgressReadSlot", """{"slotName":"$id"}"""))?.groupValues?.get(1)
        // The save is sent under profile-1-1 on top of the server's latest snapshot. The server
        // holds a newer snapshot afterwards, so the component's copy of the slot is behind.
        return env.post("profile-1-1", "NgpProgressSaveSlot",
            """{"slotName":"$id","snapShotId":$current,"base64Data":"${Base64.getEncoder().encodeToString(text.toByteArray())}"}""")
    }

    @Test
    fun saveReadListAndDelete() {
        assertEquals(CloudSaveStatus.OK, save("a", "level 3".toByteArray()).status)
        assertEquals(CloudSaveStatus.OK, save("b", byteArrayOf(0, 1, 2)).status)
        val read = read("a")
        assertEquals(CloudSaveStatus.OK, read.status)
        assertArrayEquals("level 3".toByteArray(), read.slotInfo.dataBytes)
        val timestamp = read.slotInfo.serverSyncTimestamp
        // The timestamp doubles as the assertion message. It must start with four digits and a
        // dash, and the server list must name slot a.
        assertTrue(timestamp, serverSlots().contains("\"slotClientId\":\"a\"") && timestamp!!.matches(Regex("\\d{4}-.*")))
        // A second read returns the same sync timestamp, since nothing was saved in between.
        assertEquals(timestamp, read("a").slotInfo.serverSyncTimestamp)
        assertEquals(listOf("a", "b"), ids().slotIds.sorted())

        assertEquals(CloudSaveStatus.OK, env.await<CloudSave.DeleteSlotResult> { cloudSave.deleteSlot("a", it) }.status)
        assertEquals(CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID, read("a").status)
        assertEquals(listOf("b"), ids().slotIds)
    }

    @Test
    fun staleSaveConflictsAndEachResolutionKeepsItsSideAndAStaleDeleteIsRefused() {
        // Each resolution gets its own slot, x for keep-local and y for keep-remote, so the two
        // passes of the loop do not touch each other.
        for ((id, resolution) in listOf("x" to CloudSaveResolution.KEEP_LOCAL, "y" to CloudSaveResolution.KEEP_REMOTE)) {
            saveElsewhere(id, "theirs")
            val stale = save(id, "mine".toByteArray())
            // The save was built on a copy that never saw theirs, so it comes back as a conflict
            // carrying both the local and the remote bytes.
            assertEquals(CloudSaveStatus.SLOT_CONFLICT, stale.status)
            assertArrayEquals("mine".toByteArray(), stale.conflictResolution!!.local!!.dataBytes)
            assertArrayEquals("theirs".toByteArray(), stale.conflictResolution!!.remote!!.dataBytes)

            assertEquals(CloudSaveStatus.OK, env.await<CloudSave.ResolveConflictResult> { cloudSave.resolveConflict(id, resolution, it) }.status)
            val kept = if (resolution == CloudSaveResolution.KEEP_LOCAL) "mine" else "theirs"
            val read = read(id)
            assertEquals(CloudSaveStatus.OK, read.status)
            assertArrayEquals(kept.toByteArray(), read.slotInfo.dataBytes)
            // The server's copy must hold the kept bytes in base64, so keep-local also has to
            // upload mine.
            assertTrue(env.post(env.profile, "NgpProgressReadSlot", """{"slotName":"$id"}""")
                .contains(Base64.getEncoder().encodeToString(kept.toByteArray())))
        }
        // A delete from a copy that another device has saved over since is refused, and that save stays.
        save("d", "mine".toByteArray())
        saveElsewhere("d", "theirs")
        assertNotEquals(CloudSaveStatus.OK, env.await<CloudSave.DeleteSlotResult> { cloudSave.deleteSlot("d", it) }.status)
        assertTrue(serverSlots().contains("\"slotClientId\":\"d\""))
    }

    @Test
    fun offlineSaveIsKeptAndSyncedOnlineAndNoProfileIsRefused() {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val connectivity = shadowOf(manager)
        val online = manager.activeNetworkInfo
        // A null active network makes the device look offline to the component.
        connectivity.setActiveNetworkInfo(null)
        assertEquals(CloudSaveStatus.OK, save("o", "offline".toByteArray()).status)
        assertArrayEquals("offline".toByteArray(), read("o").slotInfo.dataBytes)
        // The offline save is readable locally while the server still has no slot o.
        assertTrue(!serverSlots().contains("\"o\""))

        connectivity.setActiveNetworkInfo(online)
        assertNotNull(online)
        // Once the network is restored, the listing returns o and the server holds that slot.
        assertEquals(listOf("o"), ids().slotIds)
        assertTrue(serverSlots().contains("\"slotClientId\":\"o\""))

        // Clearing the profile makes both saves and reads fail with the profile-not-selected
        // status.
        env.profile = null
        assertEquals(CloudSaveStatus.ERROR_USER_PROFILE_NOT_SELECTED, save("o", byteArrayOf(1)).status)
        assertEquals(CloudSaveStatus.ERROR_USER_PROFILE_NOT_SELECTED, read("o").status)
    }
}
