/*
 * Its implementers supply both; CryptoRegistryFactory calls handleCryptoError when a DRM session
 * cannot be opened.
 */
package com.netflix.mediaclient.service.deviceauth.crypto

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.error.source.ErrorSource

/**
 * Maps crypto failures to statuses and reports them.
 */
interface CryptoErrorManager {
    fun statusFor(throwable: Throwable): Status

    /**
     * The throwable may be null.
     */
    fun handleCryptoError(errorSource: ErrorSource, failureType: StatusCode, th: Throwable?)
}
