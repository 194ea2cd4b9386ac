/*
 * Error screen that reads a status from its launching intent, shows it in SdkErrorFragment, and
 * routes the fragment's choices (finish, retry, Play Store, kill) to base-class actions. The last
 * shown status code is stored in preferences under "lastErrorCode" and handed to
 * StatusBundleConverter together with the intent. Callers launch it through startSdkErrorActivity,
 * which adds FLAG_ACTIVITY_NEW_TASK so that a context outside any activity can start it.
 */
package com.netflix.mediaclient.ui.errors

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.StatusBundleConverter
import com.netflix.mediaclient.util.PrefsHelper
import com.netflix.nfgsdk.R

class SdkErrorActivity : SdkBaseActivity(), SdkErrorFragment.Listener {
    private val _netflixActivityName = NetflixActivityStateManager.NetflixActivityName.SdkErrorActivity

    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName
        get() = _netflixActivityName

    /**
     * Back sends the whole task to the background instead of finishing, so the error screen is
     * still on top when the user returns.
     */
    override fun onBackPressed() {
        moveTaskToBack(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = this.intent
        val status = StatusBundleConverter.fromIntent(intent, getLastErrorCodeValue(this))
        // A successful status leaves nothing to show, so the activity closes at once without
        // setting a layout.
        if (!status.isSuccess) {
            setContentView(R.layout.sdk_error_activity)

            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, SdkErrorFragment.newInstance(status), "SdkErrorFragment")
                .commit()
            // Saved so that the next launch passes this code to the converter.
            putLastErrorCodeValue(this, status.statusCode)
        } else {
            Log.i(TAG, "no error found.")
            finish()
        }
    }

    override fun onFinish() {
        finish()
    }

    override fun onGoPlayStoreAndRetry() {
        goPlayStoreAndCheckAuth()
    }

    override fun onKillApp(reason: String) {
        killApp(reason)
    }

    override fun onRetry() {
        doCheckAuth()
    }

    companion object {
        const val TAG = "SdkErrorActivity"

        /**
         * Returns INTERNAL_ERROR's value when no code has been stored yet.
         */
        fun getLastErrorCodeValue(context: Context): Int {
            return PrefsHelper.getInt(
                context,
                "lastErrorCode",
                StatusCode.INTERNAL_ERROR.getValue()
            )
        }

        fun putLastErrorCodeValue(context: Context, statusCode: StatusCode): Boolean {
            return PrefsHelper.putInt(context, "lastErrorCode", statusCode.getValue())
        }

        fun startSdkErrorActivity(context: Context, extras: Bundle?) {
            val intent = Intent(context, SdkErrorActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (extras != null) {
                intent.putExtras(extras)
            }
            context.startActivity(intent)
        }
    }
}
