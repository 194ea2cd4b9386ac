/*
 * Writes SSO, device id and logout blobs through one NgpStoreApi and reads them back through a
 * second instance. Reads go through read, which asks again until it gets a non-null blob or runs
 * past its deadline. The last check passes a validity test that the stored logout blob fails, and
 * expects null.
 */
package com.netflix.nfgsdk.internal.storage

import android.content.Context
import com.netflix.nfgsdk.internal.PlatformClientContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

/** The content-provider stores: each blob written is read back by a new store API; an invalid one reads as null. */
@RunWith(RobolectricTestRunner::class)
class NgpStoresTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private fun newApi() = NgpStoreApi.createNgpStoreApi(PlatformClientContext { context }, null)

    /** Reads until the (asynchronous) write shows or the patience runs out. */
    private fun <T> read(valid: (T?) -> Boolean = { it != null }, patience: Long = 5000, reader: (NgpStoreApi.ReadCallback<T>) -> Unit): T? {
        val deadline = System.currentTimeMillis() + patience
        while (true) {
            // A new one-slot queue on each attempt keeps an earlier answer out of this one. The
            // blob is wrapped in a list because the queue rejects null.
            val result = ArrayBlockingQueue<List<T?>>(1)
            reader(object : NgpStoreApi.ReadCallback<T> {
                override fun isResponseValid(blob: T) = valid(blob)
                override fun onNgpStoreReadDone(blob: T?) { result.put(listOf(blob)) }
            })
            // poll waits up to five seconds. If no answer comes, the !! throws and the test fails.
            val blob = result.poll(5, TimeUnit.SECONDS)!![0]
            // With patience 0, as in the last assertion, the deadline passes as soon as any time
            // elapses, so null returns after an attempt or two.
            if (blob != null || System.currentTimeMillis() > deadline) return blob
            Thread.sleep(50)
        }
    }

    @Test
    fun writeThenReadAcrossInstances() {
        val api = newApi()
        api.writeSsoStore(NgpStoreApi.NgpSsoStoreBlob().apply { ssoToken = "sso1"; creationTimeInMs = 5; this.writer = "w" })
        api.writeDeviceIdStore(NgpStoreApi.NgpDeviceIdStoreBlob().apply { deviceIdToken = "dev1" })
        api.writeLogoutStore(NgpStoreApi.LogoutStoreBlob().apply { sharedSignOutTime = 9; this.writer = "other.app" })
        val reader = newApi()
        assertEquals("sso1", read<NgpStoreApi.NgpSsoStoreBlob>(reader = reader::readSsoStore)!!.ssoToken)
        assertEquals("dev1", read<NgpStoreApi.NgpDeviceIdStoreBlob>(reader = reader::readDeviceIdStore)!!.deviceIdToken)
        assertEquals(9L, read<NgpStoreApi.LogoutStoreBlob>(reader = reader::readLogoutStore)!!.sharedSignOutTime)
        // The stored writer is other.app, not this package, so the validity check rejects the blob
        // and the read yields null.
        assertNull(read<NgpStoreApi.LogoutStoreBlob>({ it?.writer == context.packageName }, 0, reader::readLogoutStore))
    }
}
