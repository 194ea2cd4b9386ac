/*
 * Maps key-exchange exceptions to DRM status codes, records crypto errors, and detects DRM
 * failures that repeat within a fixed window. The companion keeps one shared timestamp in
 * preferences under "nf_drm_last_error_timestamp". Each DRM-error check overwrites that timestamp,
 * and clearErrorTimestamp removes it. handleCryptoError first logs an ErrorOccurred event. It then
 * writes to the local log and, when a throwable is present, forwards it to the crash reporter from
 * ExternalCrashReporterProvider.
 */
package com.netflix.mediaclient.service.deviceauth.crypto

import android.content.Context
import android.os.SystemClock
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.error.source.ErrorSource
import com.netflix.mediaclient.service.externalcrashreporter.ExternalCrashReporterProvider
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.msl.client.error.KeyRequestFailedException
import com.netflix.msl.client.error.ProvideKeyResponseFailedException
import com.netflix.msl.client.error.RestoreKeyFailedException
import java.util.concurrent.TimeUnit

class CryptoErrorManagerImpl : CryptoErrorManager {

    companion object {
        /**
         * Fifteen minutes, which is 900,000 ms.
         */
        val errorWindowMillis: Long = TimeUnit.MINUTES.toMillis(15)

        /**
         * Only the three MediaDrm key failure codes reach the stored timestamp; any other code
         * returns false without reading or writing it.
         */
        fun isRecentDrmError(context: Context?, statusCode: StatusCode): Boolean {
            return if (!isDrmError(statusCode)) {
                false
            } else {
                hasRecentError(context)
            }
        }

        @JvmStatic
        fun clearErrorTimestamp(context: Context) {
            // With the preference gone, the next read returns the default 0, so the next DRM error
            // is not counted as recent.
            PreferenceUtils.removePref(context, "nf_drm_last_error_timestamp")
        }

        private fun isDrmError(failureType: StatusCode): Boolean {
            when (failureType) {
                StatusCode.DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST, StatusCode.DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE, StatusCode.DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED -> return true
                else -> return false
            }
        }

        // Stores the current error time and tells whether the previous error lies within the error window.
        private fun hasRecentError(context: Context?): Boolean {
            if (context == null) {
                return false
            }
            // Milliseconds since boot, so stored values are only compared with readings from this
            // same clock.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val lastErrorTimestamp = PreferenceUtils.readLongPref(context, "nf_drm_last_error_timestamp", 0L)
            // The timestamp is overwritten before the result is returned, so every DRM error
            // restarts the window. With errors at 0, 10 and 20 minutes, the second and third are
            // both recent.
            PreferenceUtils.writeLongPref(context, "nf_drm_last_error_timestamp", elapsedRealtime)
            // A value of 0 means nothing is stored. Example: last=1,000,000 and now=1,500,000
            // gives 1,500,000 < 1,900,000, so true; now=2,000,000 gives false.
            return lastErrorTimestamp != 0L && elapsedRealtime < lastErrorTimestamp + errorWindowMillis
        }
    }

    /**
     * Any throwable that is none of the three key exceptions falls through to the app-boot
     * client-creation status.
     */
    override fun statusFor(throwable: Throwable): Status {

        return when (throwable) {
            is KeyRequestFailedException -> {
                CommonStatus.DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST
            }
            is ProvideKeyResponseFailedException -> {
                CommonStatus.DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE
            }
            is RestoreKeyFailedException -> {
                CommonStatus.DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED
            }
            else -> {
                CommonStatus.MSL_FAILED_TO_CREATE_CLIENT_ON_APPBOOT
            }
        }
    }

    override fun handleCryptoError(errorSource: ErrorSource, failureType: StatusCode, th: Throwable?) {
        val errorSourceDescription = "errorSource=${errorSource.name}"
        // The status code's text followed by " errorSource=" and the enum name of the source.
        val errorDescription = "$failureType $errorSourceDescription"

        Logger.logEvent(
            ErrorOccurred(
                ErrorType.drm,
                ErrorDetails(failureType.getValue().toString(), errorDescription, null, Log.getStackTraceString(th), null)
            )
        )
        // Only an actual throwable goes to the crash reporter; without one, the error is just
        // logged as a warning.
        if (th != null) {
            Log.logError("nf_cryptoErrorManager", errorDescription, th)
            // If no other handler is set, this is the Backtrace singleton, whose reportError needs
            // initialize to have run first.
            ExternalCrashReporterProvider.crashReporter().reportError(th)
        } else {
            Log.logWarning("nf_cryptoErrorManager", errorDescription)
        }
    }
}
