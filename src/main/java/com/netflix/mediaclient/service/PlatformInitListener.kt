/*
 * Splits the platform's init callback into two abstract hooks; both overrides are final, so
 * subclasses implement only onInitialized and onInitializationFailed.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

/** The SDK's listener of the platform's init (see [NetflixPlatform.addInitListener]). */
abstract class PlatformInitListener : InitCallback {
    abstract fun onInitialized(userAgent: UserAgent)

    abstract fun onInitializationFailed(status: Status)

    final override fun onInitComplete(userAgent: UserAgent?) {
        // A null user agent throws here rather than reaching onInitialized.
        onInitialized(userAgent!!)
    }

    final override fun onInitComplete(status: Status) {
        onInitializationFailed(status)
    }
}
