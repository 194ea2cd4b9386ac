/*
 * Checks that two stores persist through the Robolectric application context: each value is
 * written by one instance and read by a new one, so it can only travel through stored state.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.util.SecurePreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The encrypted preference stores: a value written is read back by a new instance. */
@RunWith(RobolectricTestRunner::class)
class PreferenceStoresTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun writeThenReadAcrossInstances() {
        SecurePreferences(context).save("a", "1")
        assertEquals("1", SecurePreferences(context).load("a"))
        PinStore(context).store("guid1", "1234")
        assertEquals("1234", PinStore(context).retrieve("guid1"))
        // A guid never stored reads back as null.
        assertNull(PinStore(context).retrieve("guid2"))
    }
}
