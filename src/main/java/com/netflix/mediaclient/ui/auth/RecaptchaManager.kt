/*
 * Starts ReCAPTCHA requests for one activity. canDoRecaptcha checks whether a request is possible.
 * getRecaptcha builds a new RecaptchaRequestHandler for each request and starts it, and the result
 * reaches the caller as a RecaptchaResponse.
 */
package com.netflix.mediaclient.ui.auth

import androidx.activity.ComponentActivity

import com.netflix.mediaclient.android.app.Status

/**
 * An entry point for requesting ReCAPTCHA
 */
class RecaptchaManager(val activity: ComponentActivity) {

    fun canDoRecaptcha(): Boolean =
        RecaptchaRequestHandler.canDoRecaptcha(activity).JSONException()

    fun getRecaptcha(callback: RecaptchaResponseCallback) {
        val recaptchaRequestHandler = RecaptchaRequestHandler(activity, callback)
        recaptchaRequestHandler.execute()
    }

    /**
     * Holds the token, the error, the response time and the status together in one value.
     */
    data class RecaptchaResponse(
            val token: String?,
            val error: String?,
            val responseTime: Int,
            val status: Status
    )

    fun interface RecaptchaResponseCallback {
        fun onRecaptchaResponse(result: RecaptchaResponse)
    }
}
