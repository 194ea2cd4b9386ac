/*
 * Runs the profile gate screen. It places ProfilesGateFragment in its container and turns events
 * from two activity-scoped view models, one for the gate and one for PIN entry, into actions:
 * finishing, showing the PIN dialog, starting identity creation, toggling progress or showing
 * error dialogs. Fragments are found again by string tag, so the tag used when adding a fragment
 * and the tag used when looking it up must match. Back presses do nothing.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.game.mobile.ErrorType
import com.netflix.mediaclient.ErrorLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.msg.RevokePushConsentResponse
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModel
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModelFactory
import com.netflix.mediaclient.util.ErrorText
import com.netflix.nfgsdk.R

class ProfilesGateActivity : SdkBaseActivity() {

    // Activity featured data
    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName get() =
        NetflixActivityStateManager.NetflixActivityName.ProfilesGateActivity
    companion object {
        const val EXTRA_REASON = "reason"
        const val TAG = "ProfilesGateActivity"

        /**
         * Builds an explicit intent and starts it. FLAG_ACTIVITY_NEW_TASK lets a non-activity
         * context start it. A null reason adds no extra, and a non-null reason is stored under
         * EXTRA_REASON as its enum name string.
         */
        fun startProfilesGatesActivity(context: Context, reason: ProfileGateReason? = null) {
            Intent(context, ProfilesGateActivity::class.java)
                .apply {
                    this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    reason?.let {
                        putExtra(EXTRA_REASON,  it.name)
                    }
                }.also {
                    context.startActivity(it)
                }
        }
    }

    private lateinit var viewModel: ProfilesGateViewModel
    private lateinit var pinViewModel: ProfilePinViewModel

    // region onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewModelFactory = ProfilesGateViewModelFactory()
        // A ViewModelProvider keyed on this activity returns the same instance after a
        // configuration change, so gate state survives recreation while the observer below is
        // registered again.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ProfilesGateViewModel::class.java)
        viewModel.navigateTo.observe(this) {
            when (it) {
                ProfilesGateViewModel.Event.Close -> {
                    finish()
                }
                is ProfilesGateViewModel.Event.ShowPinDialog -> {
                    // The dialog is added under the tag that the PIN observer below uses to
                    // dismiss it, show its progress or pass it errors.
                    ProfilePinDialogFragment.newInstance(it.profile.profileGuid).show(
                        supportFragmentManager, "ProfilePinDialogFragment_TAG"
                    )
                }
                is ProfilesGateViewModel.Event.NavigateToHandleFlow -> {
                    Log.NoConnectionError(TAG, "showHandleCreationFlow and wait for activity result")
                    IdentityActivity.startIdentityCreationActivity(this)
                }
                is ProfilesGateViewModel.Event.ShowLoading -> {
                    (supportFragmentManager.findFragmentByTag("ProfilesGateFragment_TAG") as? ProfilesGateFragment)?.showProgress(true)
                }
                is ProfilesGateViewModel.Event.ShowError -> {
                    (supportFragmentManager.findFragmentByTag("ProfilesGateFragment_TAG") as? ProfilesGateFragment)?.showProgress(false)
                    // Progress is hidden first, then the status code picks the dialog. An
                    // authentication error gets one OK action that calls killApp. A maturity error
                    // gets logout and try-again actions. Any other code shows the event's
                    // localized message, or the generic switch-profile text when that is null,
                    // with a retry that refreshes the list.
                    when(it.status.statusCode) {
                        StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR -> {
                            // The message ends with the error code text after a single separator.
                            displayServiceAgentDialog(
                                getString(R.string.error_title_login_required),
                                getString(R.string.nflx_membership_changed_error)
                                        + ErrorText.SEPARATOR
                                        + getString(
                                            R.string.error_code,
                                            RevokePushConsentResponse.NoConnectionError(StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR)
                                        ),
                                getString(R.string.label_ok),
                                { killApp("Log in required") },
                                false
                            )
                        }
                        StatusCode.SWITCH_PROFILE_NOT_MATURE_ENOUGH -> {
                            // Here two separators sit between the message and the error code text.
                            displayServiceAgentDialog(
                                getString(R.string.error_maturity_rating_title),
                                getString(R.string.error_maturity_rating_message)
                                        + ErrorText.SEPARATOR
                                        + ErrorText.SEPARATOR
                                        + getString(
                                            R.string.error_code,
                                            RevokePushConsentResponse.NoConnectionError(StatusCode.SWITCH_PROFILE_NOT_MATURE_ENOUGH)
                                        ),
                                getString(R.string.logout_confirmation_dialog_cta),
                                { viewModel.logout() },
                                getString(R.string.error_cta_try_again),
                                { viewModel.refreshProfilesList() },
                                false
                            )
                        }
                        else -> {
                            displayServiceAgentDialog(
                                it.localizedMessage ?: getString(R.string.nflx_switch_profile_error),
                                { viewModel.refreshProfilesList() }, // Retry the request
                                true
                            )
                        }
                    }
                    // Logged for every ShowError event, whichever dialog branch ran.
                    ErrorLogger.logError(ErrorType.identity, it.status, true)
                }
            }
        }

        // The PIN view model comes from its own factory but, like the gate view model, is scoped
        // to this activity.
        pinViewModel = ViewModelProvider(this, ProfilePinViewModelFactory()).get(ProfilePinViewModel::class.java)
        pinViewModel.navigateTo.observe(this) {
            when (it) {
                // The dialog is dismissed before finishing. If no fragment carries that tag, the
                // as? cast yields null and only finish runs.
                ProfilePinViewModel.Event.Close -> {
                    (supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG") as? ProfilePinDialogFragment)?.dismiss()

                    finish()
                }
                // Unlike Close, this keeps the gate open: identity creation starts first, and the
                // PIN dialog is dismissed afterwards.
                ProfilePinViewModel.Event.NavigateToHandleCreationFlow -> {
                    IdentityActivity.startIdentityCreationActivity(this)
                    (supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG") as? ProfilePinDialogFragment)?.dismiss()
                }
                is ProfilePinViewModel.Event.ShowError -> {
                    // A PIN error reloads the profile list and also hands the status to the
                    // dialog, which is not dismissed here.
                    viewModel.refreshProfilesList()
                    (supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG") as? ProfilePinDialogFragment)?.handlePinError(it.status)
                }
                // This only turns progress on; nothing in this observer turns it off.
                ProfilePinViewModel.Event.Loading -> {
                    (supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG") as? ProfilePinDialogFragment)?.showProgress(true)
                }
                // Dismissing the dialog leaves the gate open for another pick.
                ProfilePinViewModel.Event.Cancelled -> {}
            }
        }

        // Observers are registered before the layout is set. The fragment is added only on a fresh
        // start, because after recreation the fragment manager restores it, and replacing it again
        // would swap the restored instance for a new one.
        setContentView(R.layout.profiles_gate_activity)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ProfilesGateFragment.newInstance(), "ProfilesGateFragment_TAG").commit()
        }
    }
    // endregion

    // region onResume
    override fun onResume() {
        // This runs before super.onResume and also on the first resume, so the list loads when the
        // screen first appears and reloads whenever it comes back.
        viewModel.refreshProfilesList()

        super.onResume()
    }
    // endregion

    // region onActivityResult
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 1001 is handled. RESULT_OK reloads the list, RESULT_CANCELED hides the
        // gate fragment's progress, and any other code or result does nothing.
        when (requestCode) {
            1001 -> {
                when (resultCode) {
                    RESULT_OK -> {
                        viewModel.refreshProfilesList()
                    }
                    RESULT_CANCELED -> {
                        (supportFragmentManager.findFragmentByTag("ProfilesGateFragment_TAG") as? ProfilesGateFragment)?.showProgress(false)
                    }
                }
            }
        }
    }
    // endregion

    // region onBackPressed
    override fun onBackPressed() {
        // Disallow going back
    }
    // endregion
}
