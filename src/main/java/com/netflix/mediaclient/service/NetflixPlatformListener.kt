package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

/** The platform's InitCallback told apart: the user agent when the platform is up, the status when it failed. */
interface NetflixPlatformListener : InitCallback {
    fun onInitialized(ua: UserAgent)

    fun onInitializationFailed(status: Status)

    override fun onInitComplete(userAgent: UserAgent?) {
        userAgent?.let { onInitialized(it) }
    }

    override fun onInitComplete(status: Status) = onInitializationFailed(status)
}
