/*
 * Hosts the menu screen by placing MenuFragment in the layout container and driving a PIN dialog
 * and the menu from events sent by an activity-scoped ProfilePinViewModel. Fragments are found by
 * tag on every use, so they must be added as "MenuFragment" and "ProfilePinDialogFragment_TAG". If
 * either is absent, the safe cast yields null and the call is skipped. Back presses, network
 * changes and result code 1001 are also forwarded to MenuFragment, so it stays in step with
 * activity-level events.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModel
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModelFactory
import com.netflix.nfgsdk.R

internal class MenuActivity : SdkBaseActivity() {

    private val activityName = NetflixActivityStateManager.NetflixActivityName.MenuActivity

    private lateinit var pinViewModel: ProfilePinViewModel

    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName get() =
        activityName

    companion object {

        fun startMenuSettingsActivity(context: Context) {
            val intent = Intent(context, MenuActivity::class.java)
            context.startActivity(intent)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this activity, so the instance survives configuration changes and is shared
        // with any fragment that requests it using this activity as owner.
        pinViewModel =
            ViewModelProvider(this, ProfilePinViewModelFactory()).get(ProfilePinViewModel::class.java)

        // Observed with the activity as lifecycle owner, so the observer is removed when the
        // activity is destroyed.
        pinViewModel.navigateTo.observe(this) { event ->
            when (event) {
                // Dismisses the dialog first, then closes the whole menu activity.
                ProfilePinViewModel.Event.Close -> {
                    (supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG") as? ProfilePinDialogFragment)?.dismiss()
                    finish()
                }
                ProfilePinViewModel.Event.NavigateToHandleCreationFlow -> {
                    // The new activity is started before the dialog is dismissed, and the menu
                    // activity stays open underneath.
                    IdentityActivity.startIdentityCreationActivity(this)
                    (supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG") as? ProfilePinDialogFragment)?.dismiss()
                }
                is ProfilePinViewModel.Event.ShowError -> {
                    (supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG") as? ProfilePinDialogFragment)?.handlePinError(event.status)
                }
                ProfilePinViewModel.Event.Loading -> {
                    (supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG") as? ProfilePinDialogFragment)?.showProgress(true)
                }
                // Unlike the other events, this does not touch the dialog; it reloads the menu's
                // profile list.
                ProfilePinViewModel.Event.Cancelled -> {
                    (supportFragmentManager.findFragmentByTag("MenuFragment") as? MenuFragment)?.fetchProfilesList()
                }
            }
        }

        setContentView(R.layout.menu_activity)
        // After recreation the fragment manager restores MenuFragment under its tag, so replacing
        // it again would throw away the restored instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    MenuFragment.newInstance(),
                    "MenuFragment"
                )
                .commit()
        }
    }

    override fun onBackPressed() {
        (supportFragmentManager.findFragmentByTag("MenuFragment") as? MenuFragment)?.onActivityBackPressed()
        // The fragment is notified before default back handling, which may finish the activity.
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result of the handle creation flow
        if (requestCode == 1001) {
            val fragment = supportFragmentManager.findFragmentByTag("MenuFragment") as? MenuFragment
            // Result codes other than these two are ignored.
            when (resultCode) {
                RESULT_OK -> fragment?.onHandleUpdated()
                RESULT_CANCELED -> fragment?.hideLoadingScreen()
            }
        }
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        (supportFragmentManager.findFragmentByTag("MenuFragment") as? MenuFragment)?.onNetworkChange()
    }
}
