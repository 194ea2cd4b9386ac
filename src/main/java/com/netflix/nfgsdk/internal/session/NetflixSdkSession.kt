package com.netflix.nfgsdk.internal.session

import com.netflix.android.api.events.NetflixSdkEventHandler
import com.netflix.mediaclient.service.Agent

/**
 * The SDK's session, a platform agent: its id, and the app going to the background or the foreground. It hears the
 * SDK's events like any handler.
 */
interface NetflixSdkSession : Agent, NetflixSdkEventHandler {
    fun getSessionId(): String?

    fun onBackground()

    fun onForeground()
}
