/*
 * Opens the error activity from an intent whose extras carry a status written by
 * StatusBundleConverter, the way a caller would hand it over, and checks what the screen shows for
 * that status. A network error shows a single OK button that closes the screen. The
 * tokens-exceeded error offers both try again and log out. A success status makes the activity
 * finish during setup without showing anything.
 */
package com.netflix.mediaclient.ui.errors

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.StatusImpl
import com.netflix.mediaclient.util.StatusBundleConverter
import com.netflix.nfgsdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * An error status opens the error screen with its title, message (with the code) and buttons; a success status opens
 * nothing.
 */
@RunWith(RobolectricTestRunner::class)
class SdkErrorScreenTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * The status is written into a fresh Bundle, and the activity goes through its full setup
     * lifecycle before it is returned.
     */
    private fun open(code: StatusCode) = Robolectric.buildActivity(SdkErrorActivity::class.java,
        Intent(context, SdkErrorActivity::class.java).putExtras(Bundle().also { StatusBundleConverter.writeTo(StatusImpl(code), it) })).setup().get()

    private fun text(activity: SdkErrorActivity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun errorStatusOpensItsScreenWithTextAndButtons() {
        val offline = open(StatusCode.NETWORK_ERROR)
        assertEquals(context.getString(R.string.error_no_network_title), text(offline, R.id.titleTextView))
        // Only the prefix is compared, because the screen appends the status code after the
        // message text.
        assertTrue(text(offline, R.id.messageTextView).startsWith(context.getString(R.string.error_no_network_message)))
        assertEquals(context.getString(R.string.label_ok), text(offline, R.id.primaryActionButton))
        // Only one action applies to this error, so the second button is gone.
        assertEquals(View.GONE, offline.findViewById<View>(R.id.secondaryActionButton)!!.visibility)
        offline.findViewById<View>(R.id.primaryActionButton)!!.performClick()
        assertTrue(offline.isFinishing)

        val devices = open(StatusCode.NGP_LIMIT_TOKENS_EXCEEDED)
        assertEquals(context.getString(R.string.error_tokens_exceeded_title), text(devices, R.id.titleTextView))
        assertEquals(context.getString(R.string.error_try_again), text(devices, R.id.primaryActionButton))
        assertEquals(context.getString(R.string.error_log_out), text(devices, R.id.secondaryActionButton))

        // With OK, the activity is already finishing by the time setup returns.
        assertTrue(open(StatusCode.OK).isFinishing)
    }
}
