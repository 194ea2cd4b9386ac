/*
 * Hosts the screen for editing the player's public handle. A static launcher starts it for a
 * result under REQUEST_CODE. onCreate inflates the layout and adds IdentityFragment under a string
 * tag, and onNetworkChange finds that fragment by the same tag to pass the event on. Between
 * onStart and onStop it keeps one logging session open for the editPublicHandle view, with the
 * session id held in sessionId.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.mediaclient.ui.NetflixActivityStateManager.NetflixActivityName
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

class IdentityActivity : SdkBaseActivity() {

    companion object {
        /**
         * A caller's onActivityResult compares its requestCode with this value to tell results
         * from this screen apart from others.
         */
        const val REQUEST_CODE = 1001
        fun startIdentityCreationActivity(activity: Activity) {
            activity.startActivityForResult(
                Intent(activity, IdentityActivity::class.java),
                REQUEST_CODE
            )
        }
    }

    override val netflixActivityName: NetflixActivityName
        get() = NetflixActivityName.IdentityActivity

    private var sessionId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.identity_activity)
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would put a second IdentityFragment in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    IdentityFragment.newInstance(),
                    "IdentityFragment"
                )
                .commit()
        }
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        // This lookup uses the same tag string as onCreate, so both must change together or
        // forwarding silently stops.
        val fragment =
            supportFragmentManager.findFragmentByTag("IdentityFragment")
        if (fragment is IdentityFragment) {
            fragment.onNetworkChange()
        }
    }

    override fun onStart() {
        super.onStart()
        // Closes any session still open before starting a new one, so only one session id is
        // tracked at a time.
        if (sessionId != null) {
            sessionId?.let { Logger.endSession(it) }
            sessionId = null
        }
        sessionId =
            Logger.startSession(NavigationLevel(AppView.editPublicHandle, null))
    }

    override fun onStop() {
        super.onStop()
        // Clearing the id keeps a later onStop or onStart from ending the same session twice.
        sessionId?.let { Logger.endSession(it) }
        sessionId = null
    }
}
