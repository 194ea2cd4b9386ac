package com.netflix.mediaclient.util

import android.content.Intent
import android.os.Bundle
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import kotlin.jvm.JvmStatic

object StatusBundleConverter {
    /**
     * Convert from Bundle to Status.
     *
     * @param bundle the Bundle to convert from.
     * @param defaultStatusCode the value to use for a missing int.
     * @return the converted Status.
     */
    @JvmStatic
    fun fromBundle(
        bundle: Bundle,
        defaultStatusCode: Int,
    ): Status {
        // When fromValue gives null, the result is CommonStatus.OK and the message keys are
        // ignored.
        val statusCode = StatusCode.fromValue(
            bundle.getInt(
                "status_code_int_value",
                defaultStatusCode
            )
        ) ?: return CommonStatus.OK
        val status = NetflixStatus(statusCode)
        status.setShowMessage(
            bundle.getBoolean(
                "status_code_should_show_message",
                false
            )
        )
        status.setDisplayMessage(
            bundle.getString(
                "status_code_should_display_message"
            )
        )
        return status
    }

    /**
     * Convert from Status to Bundle.
     *
     * @param status the Status to convert from.
     * @param bundle the destination Bundle.
     */
    @JvmStatic
    fun writeTo(
        status: Status,
        bundle: Bundle,
    ) {
        // These keys must match the ones fromBundle reads, or a round trip loses fields.
        bundle.putInt("status_code_int_value", status.getStatusCode().getValue())
        bundle.putBoolean("status_code_should_show_message", status.shouldShowMessage())
        bundle.putString("status_code_should_display_message", status.getDisplayMessage())
    }

    @JvmStatic
    fun fromIntent(intent: Intent, defaultStatusCode: Int): Status {
        // An intent with no extras reads as an empty bundle, so defaultStatusCode applies.
        return fromBundle(intent.extras ?: Bundle(), defaultStatusCode)
    }

    /**
     * This is a member extension, so callers need StatusBundleConverter in scope, for example
     * inside with(StatusBundleConverter).
     */
    fun Status.toBundle(): Bundle {
        val bundle = Bundle()
        writeTo(this, bundle)
        return bundle
    }
}
