/*
 * Obtains a reCAPTCHA token for the "login" action through Google Play Services and hands one
 * response to the caller. execute checks that Play Services can run reCAPTCHA, fetches the login
 * configuration from UserAgent, and then onNgpLoginConfig clamps the timeout, posts a
 * TimeoutRunnable, initializes the client with the site key and runs the action. Success, failure
 * and timeout all go through sendSuccess or sendError, which cancel the timeout, clear
 * pendingCallback and post the response on HandlerUtils.handler. The class observes the activity
 * lifecycle so that onDestroy can close any handle it stored.
 */
package com.netflix.mediaclient.ui.auth

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.google.android.gms.recaptcha.RecaptchaResultData
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.HandlerUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

/**
 * Executes the reCAPTCHA request through Google Play Services to get a token
 */
class RecaptchaRequestHandler(
    val activity: ComponentActivity,
    caller: RecaptchaManager.RecaptchaResponseCallback
) : LifecycleObserver {
    /**
     * Public copy of the constructor callback; responses are delivered through pendingCallback,
     * not this field.
     */
    var caller: RecaptchaManager.RecaptchaResponseCallback
    /**
     * Non-null only until the first sendSuccess or sendError, so the callback fires at most once;
     * a later result, such as a failure after the timeout, posts a runnable whose null-safe call
     * does nothing.
     */
    private var pendingCallback: RecaptchaManager.RecaptchaResponseCallback?
    private var timeoutRunnable: TimeoutRunnable? = null
    /**
     * Stored only when init succeeds while the activity is alive, so onDestroy knows what to
     * close.
     */
    private var recaptchaHandle: RecaptchaHandle? = null

    init {
        this.caller = caller
        pendingCallback = caller
        // Registration ties onDestroy to the activity's ON_DESTROY event.
        activity.lifecycle.addObserver(this)
    }
    fun execute() {
        // check min global play version
        // among other checks
        val status = canDoRecaptcha(activity)
        // Any status other than OK ends the request; -1 is passed as the elapsed time because
        // nothing was timed yet.
        Log.d(TAG, "canDoRecaptcha result=$status")
        if (status.isError) {
            sendError(NetflixStatus(status), -1)
            return
        }
        // A null at any step here (no platform, no locator, no service) ends up as
        // NGP_PLATFORM_NOT_CREATED.
        val platform = NetflixPlatformProvider.getNetflixPlatform()
        val serviceManager = platform?.serviceLocator()
        val userAgent = serviceManager?.getService(UserAgent::class.java)
        if (userAgent == null) {
            sendError(NetflixStatus(StatusCode.NGP_PLATFORM_NOT_CREATED), -1)
            return
        }
        // The request continues asynchronously: success leads to onNgpLoginConfig, and a failure
        // forwards the service's own status.
        userAgent.getNgpLoginConfiguration(object : UserAgent.NgpLoginConfigCallback {
            override fun onLoginConfigSuccess(response: NgpLoginConfigurationQuery.Data) {
                onNgpLoginConfig(response)
            }

            override fun onLoginConfigFail(res: com.netflix.mediaclient.android.app.Status) {
                sendError(res, -1)
            }
        })
    }

    private fun onNgpLoginConfig(response: NgpLoginConfigurationQuery.Data) {
        // Check app lifecycle
        if (activity.isFinishing || activity.isDestroyed) {
            // The configuration arrives asynchronously, so the activity may have finished since
            // execute ran.
            sendError(NetflixStatus(StatusCode.NGP_ACTIVITY_FINISHED), -1)
            return
        }
        val loginConfig = response.ngpLoginConfiguration
        val recaptchaConfig = loginConfig?.recaptchaConfiguration
        val siteKey = recaptchaConfig?.siteKey
        // Taken before init, so the reported elapsed time covers both init and execute.
        val startMillis = System.currentTimeMillis()
        // keep the timeout between 1s and 3s
        var timeout = 3000
        // Example: timeoutMs 500 becomes 1000, 5000 becomes 3000 and 2000 stays; with no
        // configuration the default 3000 is kept.
        if (recaptchaConfig != null) {
            timeout = recaptchaConfig.timeoutMs
            if (timeout < 1000) {
                timeout = 1000
            } else if (timeout > 3000) {
                timeout = 3000
            }
        }
        // Checked before the timeout is posted, so an early error here leaves nothing scheduled.
        if (siteKey == null) {
            sendError(NetflixStatus(StatusCode.NGP_NO_SITE_KEY), -1)
            return
        }
        // The timer starts before init; if it fires first, NGP_GPS_TIME_OUT wins and any later
        // result finds pendingCallback already null.
        val runnable = TimeoutRunnable(timeout)
        timeoutRunnable = runnable
        HandlerUtils.handler.postDelayed(
            runnable,
            timeout.toLong()
        )
        Log.d(TAG, "calling init $siteKey")
        val client = Recaptcha.getClient(activity)
        client
            .init(siteKey)
            .addOnSuccessListener { recaptchaHandle ->
                if (activity.isDestroyed) {
                    // The activity was destroyed before this handle existed, so onDestroy cannot
                    // close it; it is closed here instead.
                    Recaptcha.getClient(activity).close(recaptchaHandle)
                    sendError(NetflixStatus(StatusCode.NGP_ACTIVITY_FINISHED), -1)
                    return@addOnSuccessListener
                }
                // Kept so that onDestroy can release the handle when the activity goes away.
                this.recaptchaHandle = recaptchaHandle
                Log.d(TAG, "init onSuccess")
                val c = Recaptcha.getClient(activity)
                c
                    .execute(recaptchaHandle, RecaptchaAction("login"))
                    .addOnSuccessListener { result ->
                        Log.d(
                            TAG,
                            "execute onSuccess"
                        )
                        // The token and the time since startMillis go to the caller.
                        sendSuccess(startMillis, result)
                    }
                    .addOnFailureListener { e ->
                        Log.d(TAG, e, "execute onFailure")
                        // Unlike the init failure, this error reports the real time spent since
                        // startMillis.
                        val executeMillis =
                            System.currentTimeMillis() - startMillis
                        sendError(
                            NetflixStatus(StatusCode.NGP_GPS_EXECUTE_ERROR),
                            executeMillis.toInt()
                        )
                    }
            }
            .addOnFailureListener { e ->
                Log.d(TAG, e, "init onFailure")
                // Init failed before any execute, so no elapsed time is reported.
                sendError(NetflixStatus(StatusCode.NGP_GPS_INIT_ERROR), -1)
            }
    }

    /**
     * Called through the observer registered in init.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Log.d(TAG, "close $recaptchaHandle")
        // Nothing to release when init never succeeded or the activity was already destroyed when
        // it did.
        if (recaptchaHandle == null) {
            return
        }
        val client = Recaptcha.getClient(activity)
        client.close(recaptchaHandle!!)
    }

    /**
     * Builds an OK response with the token, no error code and the elapsed time, after cancelling
     * any pending timeout.
     */
    private fun sendSuccess(startMillis: Long, result: RecaptchaResultData) {
        val runnable = timeoutRunnable
        if (runnable != null) {
            HandlerUtils.handler.removeCallbacks(runnable)
        }
        // Example: startMillis 1000 and now 1850 give 850 ms.
        val executeMillis = System.currentTimeMillis() - startMillis
        val recaptchaResponse = RecaptchaManager.RecaptchaResponse(
            result.tokenResult,
            null, executeMillis.toInt(), CommonStatus.OK
        )
        Log.d(
            TAG, "sendSuccess "
                    + pendingCallback + ' ' + recaptchaResponse
        )
        // async dispatch and callback becomes null here 
        val callback = pendingCallback
        pendingCallback = null
        // Posting defers the call until the handler runs it, after the current listener has
        // returned.
        HandlerUtils.handler.post(Runnable { callback?.onRecaptchaResponse(recaptchaResponse) })
    }

    /**
     * Builds a response with no token and the numeric status code as a string, cancelling the
     * timeout first.
     */
    private fun sendError(status: Status, elapsedMillis: Int) {
        val runnable = timeoutRunnable
        if (runnable != null) {
            HandlerUtils.handler.removeCallbacks(runnable)
        }
        val recaptchaResponse = RecaptchaManager.RecaptchaResponse(
            null,
            status.statusCode.value.toString(), elapsedMillis, status
        )
        Log.d(
            TAG, "sendError "
                    + pendingCallback + ' ' + recaptchaResponse
        )
        // log the error
        val details = ErrorDetails(
            status.statusCode.value.toString(),
            status.statusCode.name,
            null, null, null
        )
        // The event is logged on every call, including late errors that no longer have a callback
        // to receive them.
        Logger.logEvent(
            ErrorOccurred(
                ErrorType.identity,
                details
            )
        )
        // async dispatch and callback becomes null here 
        val callback = pendingCallback
        pendingCallback = null
        HandlerUtils.handler.post(Runnable { callback?.onRecaptchaResponse(recaptchaResponse) })
    }

    /**
     * Posted with a delay by onNgpLoginConfig and removed by sendSuccess or sendError.
     */
    inner class TimeoutRunnable(val timeout: Int) : Runnable {
        override fun run() {
            // Reports the clamped timeout as the elapsed time.
            sendError(NetflixStatus(StatusCode.NGP_GPS_TIME_OUT), timeout)
        }
    }

    companion object {
        private const val TAG = "nf_recaptcha"

        /**
         * Compared against the long version code of the Play Services package.
         */
        const val MIN_RECAPTCHA_V3_VERSION = 20200525

        /**
         * @return [StatusCode.OK] if Google Play Services can run reCAPTCHA,
         * otherwise the reason it can't
         */
        fun canDoRecaptcha(activity: Activity): StatusCode {
            // needs an activity anyway ...
            if (activity.isFinishing || activity.isDestroyed) {
                // Checked first because the later checks and the reCAPTCHA client all need a live
                // activity.
                return StatusCode.NGP_ACTIVITY_FINISHED
            }
            try {
                // A null package manager yields NOT_INSTALLED here, and a missing package throws
                // NameNotFoundException with the same result.
                val pi = activity.packageManager?.getPackageInfo("com.google.android.gms", 0)
                if (pi == null) {
                    return StatusCode.NGP_GPS_NOT_INSTALLED
                }
                Log.d(
                    TAG,
                    "GPS packageInfo found=" + PackageInfoCompat.getLongVersionCode(
                        pi) + " needed=" + MIN_RECAPTCHA_V3_VERSION
                )
                // Example: a version code of 20200524 is one below the minimum and returns
                // NGP_GPS_OLD_VERSION.
                if (PackageInfoCompat.getLongVersionCode(
                        pi
                    ) < MIN_RECAPTCHA_V3_VERSION) {
                    return StatusCode.NGP_GPS_OLD_VERSION
                }
            } catch (e: PackageManager.NameNotFoundException) {
                return StatusCode.NGP_GPS_NOT_INSTALLED
            }
            // Runs even when the package is new enough; SERVICE_UPDATING maps to its own code, and
            // every other non-success result maps to NGP_GPS_INELIGIBLE_OTHER.
            val availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)
            if (availability != ConnectionResult.SUCCESS) {
                val otherStatus = StatusCode.NGP_GPS_INELIGIBLE_OTHER
                return when (availability) {
                    ConnectionResult.SERVICE_UPDATING -> StatusCode.NGP_GPS_UPDATING
                    else -> otherStatus
                }
            }
            // Reached only when every check passed.
            return StatusCode.OK
        }
    }
}
