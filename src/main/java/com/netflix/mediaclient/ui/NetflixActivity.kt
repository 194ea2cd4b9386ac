/*
 * Base activity for SDK screens. It applies the user's app locale to its configuration and reports
 * lifecycle events to ActivityRegistry and NetflixActivityStateManager. It also turns failed login
 * Status values into alert dialogs: handleErrors picks the text and buttons, the
 * displayServiceAgentDialog overloads fill in defaults down to the seven-argument form, and that
 * form builds a descriptor and passes it to displayDialog. displayDialog keeps at most one tracked
 * dialog. Sending the user to the Play Store sets authCheckPending, so the next onRestart
 * re-checks auth and finishes the activity if that check fails.
 */
package com.netflix.mediaclient.ui

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.splitcompat.SplitCompat
import com.netflix.android.api.netflixsdk.NetflixSdkProvider
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.achievements.uiInfra.api.models.ActivityContract
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.lifecycle.ActivityRegistry
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.error.AlertDialogDescriptor
import com.netflix.mediaclient.service.msg.RevokePushConsentResponse
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.widget.AlertDialogFactory
import com.netflix.mediaclient.ui.widget.UpdateDialog
import com.netflix.mediaclient.util.AppUtils
import com.netflix.mediaclient.util.ErrorMessages
import com.netflix.mediaclient.util.ImmersiveModeUtil
import com.netflix.mediaclient.util.IntentUtils
import com.netflix.mediaclient.util.PlayStoreUtils
import com.netflix.mediaclient.util.ThreadUtils
import com.netflix.mediaclient.util.l10n.LocalizationUtils
import com.netflix.mediaclient.util.l10n.UserLocale
import com.netflix.msl.client.locale.LocaleRepositories
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.NetflixSdkImpl
import com.netflix.nfgsdk.internal.UserAuthCheck
import java.util.Locale

/**
 * Subclasses supply netflixActivityName, which is reported when the activity is explicitly
 * finished.
 */
abstract class NetflixActivity : AppCompatActivity(), ActivityContract {
    /**
     * Created in onCreate and passed to AlertDialogFactory. It is null before onCreate runs.
     */
    private var handler: Handler? = null
    /**
     * The dialog last shown by displayDialog. It is dismissed when a newer one is shown or when
     * the activity is destroyed.
     */
    private var currentDialog: Dialog? = null
    /**
     * Lets only one displayDialog call at a time dismiss the old dialog and store the new one.
     */
    private val dialogLock = Object()
    /**
     * Set once a Play Store launch has been attempted. It is cleared only when a later auth check
     * fails, so after a successful check every restart checks again.
     */
    private var authCheckPending = false

    abstract val netflixActivityName: NetflixActivityStateManager.NetflixActivityName

    /**
     * Merges the user's current app locale into every override configuration. When the platform is
     * not created, getCurrentLocale passes null to the helper.
     */
    override fun applyOverrideConfiguration(newConfig: Configuration) {
        val baseConfig = LocalizationUtils.updateConfigurationIfSupported(
            newConfig,
            getCurrentLocale(baseContext)
        )
        Log.debug(
            TAG,
            "Applying updated config:$baseConfig"
        )
        // Pass along to be applied in the usual way.
        super.applyOverrideConfiguration(baseConfig)
    }

    /**
     * The applyOverrideConfiguration call below goes through the override above, so the locale is
     * looked up again, this time from baseContext.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        val baseConfig: Configuration = LocalizationUtils.updateConfigurationIfSupported(
            Configuration(),
            getCurrentLocale(newBase)
        )
        applyOverrideConfiguration(baseConfig)
        try {
            // A failure here is logged and swallowed, so activity startup continues.
            SplitCompat.install(applicationContext)
        } catch (e: Throwable) {
            Log.error(TAG, e, "SplitCompat install failed.")
        }
    }

    /**
     * Returns null without showing anything if the builder is null or the activity is finishing or
     * destroyed. Otherwise it shows the new dialog, records it as currentDialog and returns it.
     */
    fun displayDialog(builder: UpdateDialog.Builder?): Dialog? {
        // If requested builder is null or this activity is dying skip further processing
        if (builder == null || isFinishing || isDestroyed) {
            return null
        }
        synchronized(dialogLock) {
            val dialog = builder.create()
            // Cancel any existing dialogs
            val dialog2 = currentDialog
            dialog2?.dismiss()
            // Make dialog non focusable
            val window = dialog.window
            // The flag is set only while the dialog is being shown and is cleared again below, so
            // the dialog is focusable once visible.
            window!!.setFlags(8, 8)
            // Make dialog immersive if we are in immersive mode
            ImmersiveModeUtil.applyImmersiveMode(dialog)
            dialog.show()
            // and then reset back the flags to be focusable
            val window2 = dialog.window
            // Copies this activity's system UI visibility onto the dialog's decor view, so both
            // windows share the same bar state.
            window2!!.decorView.systemUiVisibility = this@NetflixActivity.window
                .decorView.systemUiVisibility
            val window3 = dialog.window
            window3!!.clearFlags(8)
            // Save current dialog
            currentDialog = dialog
            return dialog
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish(). killApp, a failed auth check and the redirect in onCreate all
        // reach this through finish().
        NetflixActivityStateManager.onNetflixActivityExplicitFinish(netflixActivityName)
    }

    /**
     * Uses the generic unknown-failure title and the OK label, then goes down the overload chain
     * to the seven-argument form.
     */
    fun displayServiceAgentDialog(
        message: String?,
        posButtonHandler: Runnable?,
        cancellable: Boolean
    ) {
        displayServiceAgentDialog(
            getString(R.string.error_login_failure_unknown_title),
            message, posButtonHandler, cancellable
        )
    }

    /**
     * Casts the SDK to NetflixSdkImpl. The callback acts only on a failed status, where it clears
     * the pending flag and finishes the activity. A success does nothing.
     */
    protected fun doCheckAuth() {
        val nfSdk = NetflixSdkProvider.createNetflixSdkComponentProvider(this).netflixSdk
        (nfSdk as NetflixSdkImpl).checkUserAuth(object : UserAuthCheck.Callback {
            override fun onCheckUserAuth(statusCode: StatusCode, logReason: String?) {
                if (!statusCode.isSucceeded()) {
                    authCheckPending = false
                    finish()
                }
            }
        })
    }

    protected fun goPlayStoreAndCheckAuth() {
        val playStoreIntent: Intent? =
            PlayStoreUtils.getStoreIntent(this, this.packageName)
        if (playStoreIntent != null) {
            // The store is started in a new task.
            playStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                startActivity(playStoreIntent)
            } catch (error: ActivityNotFoundException) {
                Log.info(TAG, "Failed to start store Activity! $error ")
            } finally {
                // Set in finally, so a missing store activity still leads to an auth check on the
                // next restart.
                authCheckPending = true // Call user auth once we return from PlayStore
            }
        } else {
            Log.info(
                TAG,
                "PlayStore not available, don't allow expired app."
            )
            // With no store intent, the activity is finished and the process is killed.
            killApp("Game update required")
        }
    }

    /**
     * A null status is treated as GENERIC_FAILURE. Network errors are checked before the OK and
     * CANCELED checks, so a network status always gets the no-network dialog. OK and CANCELED
     * return with neither a dialog nor an analytics event. Every other status shows a dialog that
     * cannot be cancelled and then logs a SignedInFailedWithErrors event.
     */
    fun handleErrors(res: Status?) {
        var res = res
        if (res == null) {
            res = CommonStatus.GENERIC_FAILURE
        }
        var title = ""
        var message = ""
        var pButton1Label = getString(R.string.label_ok)
        var pbuttonHandler: Runnable? = null
        var pButton2Label: String? = null
        var nButtonHandler: Runnable? = null
        val statusCode = res!!.statusCode
        // Debug builds show statusCode.toString(), while other builds show only the integer from
        // getValue().
        val code =
            if (AppUtils.isDebugBuild) statusCode.toString() else Integer.toString(
                statusCode.getValue()
            )
        val userGuidance = ErrorMessages.USER_GUIDANCE
        if (RevokePushConsentResponse.isNetworkError(res.statusCode)) {
            title = getString(R.string.error_no_network_title) // No network
            message = getString(R.string.error_no_network_message) + userGuidance + getString(
                R.string.error_code,
                code
            )
        } else {
            if (CommonStatus.OK == res) {
                // Should never get called for OK status
                return
            } else if (CommonStatus.INCORRECT_PASSWORD == res) {
                title = getString(R.string.error_incorrect_password_title)
                message =
                    getString(R.string.error_incorrect_password_message) + userGuidance + getString(
                        R.string.error_code,
                        code
                    )
                // Because pButton2Label is set, the seven-argument overload builds a two-button
                // descriptor. nButtonHandler is still null here.
                pButton1Label = getString(R.string.error_cta_reset_password)
                pbuttonHandler = Runnable { openLoginHelp(this@NetflixActivity) }
                pButton2Label = getString(R.string.error_cta_try_again)
            } else if (CommonStatus.LOGIN_THROTTLED == res) {
                title = getString(R.string.error_login_throttling_title)
                message = getString(R.string.error_login_throttling_message) + userGuidance +
                        getString(R.string.error_code, code)
            } else if (CommonStatus.NOT_ELIGIBLE == res) {
                title = getString(R.string.error_not_eligible_games_title)
                message = getString(R.string.error_not_eligible_games_message) + userGuidance +
                        getString(R.string.error_code, code)
            } else if (CommonStatus.CANCELED == res) {
                // Nothing to be done for canceled authFailure
                return
            } else if (CommonStatus.GAME_UPDATE_REQUIRED == res) {
                title = getString(R.string.error_game_update_title)
                message = getString(R.string.error_game_update_message) + userGuidance + getString(
                    R.string.error_code,
                    code
                )
                // The positive button goes through goPlayStoreAndCheckAuth, which sets
                // authCheckPending.
                pButton1Label = getString(R.string.error_game_update_cta)
                // Redirect to play store
                pbuttonHandler = Runnable { goPlayStoreAndCheckAuth() }
            } else {
                title =
                    getString(R.string.error_login_failure_unknown_title) // Unknown failure
                message =
                    getString(R.string.error_login_failure_unknown_message) + userGuidance + getString(
                        R.string.error_code,
                        code
                    )
            }
        }
        // The dialog is always shown as not cancellable, and the analytics event is logged after
        // it is shown.
        displayServiceAgentDialog(
            title, message, pButton1Label, pbuttonHandler, pButton2Label, nButtonHandler, false
        )
        Logger.logEvent(
            SignedInFailedWithErrors(
                ErrorDetails(
                    res.statusCode.getValue().toString(),
                    res.statusCode.name,
                    true,
                    null,
                    null
                ),
                AuthType.password
            )
        )
    }

    /**
     * The process kill is posted on ThreadUtils.handler 200 ms after finish() instead of running
     * inline.
     */
    fun killApp(reason: String) {
        Log.info(TAG, "killApp: $reason")
        finish()
        ThreadUtils.handler.postDelayed({ killAppNow(this@NetflixActivity) }, 200)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Execution continues after finish(), so the handler and the registrations below still run
        // for this activity.
        if (NetflixPlatformProvider.getNetflixPlatform() == null) {
            // stop this activity and launch netflix game entry point activity
            Log.warn(
                TAG,
                "SDK is not created, stop activity and redirecting to launcher."
            )
            // If no launch intent is found, the activity simply finishes.
            val startIntent = IntentUtils.getHostAppLaunchIntent(this)
            if (startIntent != null) {
                Log.debug(
                    TAG,
                    "Starting hosting app main activity..."
                )
                startActivity(startIntent)
            }
            finish()
        }
        // The no-argument Handler binds to the looper of the current thread, which is the thread
        // running onCreate.
        handler = Handler()
        ActivityRegistry.instance.register(this)
        NetflixActivityStateManager.onNetflixActivityCreate(this)
    }

    /**
     * Unregisters the activity and dismisses any tracked dialog, so no dialog outlives the
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        ActivityRegistry.instance.unregister(this)
        val dialog = currentDialog
        if (dialog != null) {
            dialog.dismiss()
            currentDialog = null
        }
    }

    /**
     * This is where a return from the Play Store shows up. The auth check runs only if a store
     * launch was attempted.
     */
    override fun onRestart() {
        super.onRestart()
        if (authCheckPending) {
            doCheckAuth()
        }
    }

    public override fun onStart() {
        super.onStart()
        NetflixActivityStateManager.onNetflixActivityStart(this)
    }

    public override fun onStop() {
        super.onStop()
        NetflixActivityStateManager.onNetflixActivityStop(this)
    }

    /**
     * Fills in the OK label as the single button.
     */
    fun displayServiceAgentDialog(
        title: String?, message: String?, posButtonHandler: Runnable?,
        cancellable: Boolean
    ) {
        displayServiceAgentDialog(
            title, message, getString(R.string.label_ok),
            posButtonHandler, cancellable
        )
    }

    /**
     * Passes a null second label, which selects the one-button descriptor.
     */
    fun displayServiceAgentDialog(
        title: String?, message: String?, cta: String?,
        posButtonHandler: Runnable?, cancellable: Boolean
    ) {
        displayServiceAgentDialog(title, message, cta, posButtonHandler, null, null, cancellable)
    }

    /**
     * Returns early for a finishing or destroyed activity; displayDialog checks this again. A
     * two-button descriptor is built only when cta2 is non-null. Otherwise negButtonHandler is
     * ignored.
     */
    fun displayServiceAgentDialog(
        title: String?,
        message: String?,
        cta1: String?,
        posButtonHandler: Runnable?,
        cta2: String?,
        negButtonHandler: Runnable?,
        cancellable: Boolean
    ) {
        if (isFinishing || isDestroyed) {
            return
        }
        var descriptor: AlertDialogDescriptor
        if (cta2 != null) {
            descriptor = AlertDialogFactory.TwoButtonAlertDialogDescriptor(
                title, message, cta1, posButtonHandler, cta2, negButtonHandler
            )
        } else {
            descriptor = AlertDialogDescriptor(title, message, cta1, posButtonHandler)
        }
        val builder = AlertDialogFactory.createDialog(this, handler, descriptor)
        builder.setCancelable(cancellable)
        displayDialog(builder)
    }

    companion object {
        private const val TAG = "netflixActivity"

        /**
         * Kills the whole application process through AppUtils.
         */
        private fun killAppNow(activity: NetflixActivity) {
            Log.info(TAG, "killing App now.")
            AppUtils.killProcess(activity.application)
        }

        /**
         * Returns null when the platform is not created. Otherwise it reads the current app locale
         * from the user locale repository.
         */
        private fun getCurrentLocale(context: Context): Locale? {
            if (NetflixPlatformProvider.getNetflixPlatform() != null) {
                val netflixPlatform: UserLocale =
                    LocaleRepositories.getUserLocaleRepository(context).currentAppLocale
                return netflixPlatform.toLocale()
            }
            Log.warn(TAG, "netflix platform is null")
            return null
        }

        private fun openLoginHelp(activity: NetflixActivity) {
            val webIntent = Intent(
                Intent.ACTION_VIEW,
                LoginDialogFragment.LOGIN_HELP_URL
            )
            // The activity is started only if some activity resolves the intent. Otherwise the
            // call does nothing.
            if (webIntent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(webIntent)
            }
        }
    }
}
