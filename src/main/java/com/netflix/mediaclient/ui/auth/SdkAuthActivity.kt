/*
 * Hosts the sign-in dialogs. It reads an optional profile-gate reason from the launching intent,
 * then observes the view model's navigateTo events and turns each one into a dialog, a new
 * activity or finish(). The view model owns the flow state and this activity only reacts to it, so
 * every screen change goes through handleNavigateEvent. Dialogs are looked up by fragment tag
 * before being shown, which keeps to one welcome and one login dialog even when an event arrives
 * twice. A ProfileGateReason travels as its enum name in the "reason" extra and is read back by
 * handleIntent.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.PlatformClientContextProvider as PlatformClientProvider
import com.netflix.mediaclient.ui.NetflixActivityStateManager.NetflixActivityName
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel.AuthFlow.LOGIN
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel.AuthFlow.PROFILES_GATE
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel.AuthFlow.WELCOME
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.util.DeviceUtils
import com.netflix.nfgsdk.R

class SdkAuthActivity: SdkBaseActivity() {

    /**
     * Obtained through ViewModelProvider in onCreate, so the same instance and its flow state
     * outlive configuration changes. Reading it before onCreate assigns it throws, as with any
     * lateinit property.
     */
    private lateinit var viewModel: SdkAuthViewModel

    override val netflixActivityName: NetflixActivityName
        get() = NetflixActivityName.SdkAuthActivity

    companion object {
        const val TAG = "SdkAuthActivity"

        private fun log(text: String) {
            Log.d(TAG, text)
        }

        fun startSdkAuthActivity(context: Context) {
            val intent = Intent(context, SdkAuthActivity::class.java)
            // The new-task flag lets callers pass a non-activity Context, such as an application
            // context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        fun startSdkAuthActivityForProfileGate(context: Context, reason: ProfileGateReason) {
            val intent = Intent(context, SdkAuthActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Stored as the enum name, which handleIntent turns back with valueOf, so this key
                // and name form must match what handleIntent reads.
                putExtra("reason", reason.name)
            }
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        log("onCreate()")

        // With a reason extra, this hands off to the profiles gate and calls finish() before the
        // view model is set up.
        handleIntent(intent)

        DeviceUtils.initialize()
        DeviceUtils.registerActivity(this)

        viewModel = ViewModelProvider(
            this,
            SdkAuthViewModelFactory()
        ).get(SdkAuthViewModel::class.java)

        // Starts the welcome flow when the user is not logged in and no flow has started yet.
        viewModel.checkAuthStatus()

        // LiveData hands its latest event to each new observer, so after a rotation the last
        // posted navigation replays here; the tag checks in the show methods keep that from
        // stacking dialogs.
        viewModel.navigateTo.observe(this, { event ->
            handleNavigateEvent(event)
        })

        // This activity should not be closed when user touches in outside to dismiss dialogs
        setFinishOnTouchOutside(false)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An instance that is already running applies the same reason handling to the new intent
        // as a fresh launch does.
        handleIntent(intent)
    }

    override fun onResume() {
        log("onResume()")

        super.onResume()
    }

    override fun onPause() {
        log("onPause()")

        super.onPause()
    }

    override fun onDestroy() {
        log("onDestroy() activity")

        super.onDestroy()
    }

    override fun finish() {
        log("finishing activity...")
        super.finish()
    }

    private fun handleIntent(intent: Intent) {
        val reason = intent.getStringExtra("reason")?.let {
            ProfileGateReason.valueOf(it)
        }
        reason?.let { pgReason ->
            ProfilesGateActivity.startProfilesGatesActivity(this, pgReason)
            finish()
        }
    }

    private fun handleNavigateEvent(event: SdkAuthViewModel.Event) {

        log("VM navigate event $event")

        // ShowPinDialog and ShowLoading match none of the branches below and are ignored by this
        // activity.
        when (event) {
            is SdkAuthViewModel.Event.NavigateTo -> {

                log("launchDialog ${event.destination}")

                when (event.destination) {
                    WELCOME -> {
                        // When the check fails, a notice is shown first, and its button callback
                        // still opens the welcome dialog, so the flow continues either way.
                        if (DeviceUtils.meetsDeviceRequirements()) {
                            showWelcomeDialog()
                        } else {
                            displayServiceAgentDialog(
                                    getString(R.string.ngp_device_requirements_not_met_title),
                                    getString(R.string.npg_device_requirements_not_met_message),
                                    getString(R.string.label_ok),
                                    { showWelcomeDialog() },
                                    true
                            )
                        }
                    }
                    LOGIN -> {
                        showLoginDialog()
                    }
                    PROFILES_GATE -> {
                        log("showProfilesGate and finish activity")
                        // Started from this activity's own context, so no new-task flag is needed;
                        // finish() then drops the auth screen from the back stack.
                        startActivity(Intent(this, ProfilesGateActivity::class.java))
                        finish()
                    }
                    else -> {
                        Log.d(TAG, "Flow ${event.destination.name} is not handled yet.")
                    }
                }
            }

            is SdkAuthViewModel.Event.ShowError -> {

                log("showErrorDialog and launch flow: ${event.destination} error: ${event.status}")

                // Only LOGIN errors keep this activity open; any other destination, such as the
                // PROFILES_GATE errors the view model posts, closes it.
                when (event.destination) {
                    LOGIN -> {

                        // Statuses compare by code. If the platform context or sdkUiApi is null,
                        // nothing happens and the activity stays open with no dialog change.
                        if (event.status == CommonStatus.GAME_UPDATE_REQUIRED) {
                            Log.d(TAG, "Starting onAppUpdateRequired workflow")
                            PlatformClientProvider.getPlatformClientContext()?.sdkUiApi?.onAppUpdateRequired()
                        } else {
                            // A null status also takes this path, since it never equals
                            // GAME_UPDATE_REQUIRED; the login dialog is reused and reset before
                            // handleErrors runs.
                            showLoginDialog()
                            handleErrors(event.status)
                        }

                    }
                    else -> { finish() }
                }
            }

            SdkAuthViewModel.Event.Close -> {
                log("VM navigate close event")
                finish()
            }

            else -> {}
        }
    }

    private fun showWelcomeDialog() {
        // Example: after a rotation with the welcome dialog open, currentFlow is still null, so
        // WELCOME is posted again and replayed, and this lookup finds the restored fragment and
        // skips.
        if (supportFragmentManager.findFragmentByTag(WelcomeDialogFragment.TAG) == null) {
            val dialog = WelcomeDialogFragment()
            // Not cancelable, so neither back nor an outside touch dismisses it.
            dialog.isCancelable = false
            dialog.show(supportFragmentManager, WelcomeDialogFragment.TAG)
        }
    }

    /**
     * Dismisses any welcome dialog first so the two never stack, then either creates the login
     * dialog or calls reset() on the one already shown, which an error retry relies on.
     */
    private fun showLoginDialog() {
        (supportFragmentManager.findFragmentByTag(WelcomeDialogFragment.TAG) as? WelcomeDialogFragment)?.dismiss()

        val fragment = supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG)
        if (fragment == null) {
            LoginDialogFragment().apply {
                isCancelable = false
                show(supportFragmentManager, LoginDialogFragment.TAG)
            }
        } else {
            (fragment as? LoginDialogFragment)?.reset()
        }
    }
}
