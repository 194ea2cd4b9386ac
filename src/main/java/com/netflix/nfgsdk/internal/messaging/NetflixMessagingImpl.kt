/*
 * Connects the NetflixMessaging API to MessagingClient. On construction it registers a platform
 * init listener. When the platform initializes, that listener attaches a one-shot user-agent
 * listener and sends the push token stored under "nf_push_token" right away. The first credentials
 * refresh sends the stored token again, and then the listener detaches itself. New tokens and
 * messaging events go straight to the client, with each event type mapped to a PushEvent value.
 * Deep links that are not ignored are added to the logging context, with the processedByGame flag
 * added as a query parameter.
 */
package com.netflix.nfgsdk.internal.messaging

import android.content.Context
import com.netflix.android.api.msg.NetflixMessaging
import com.netflix.android.api.msg.NetflixMessaging.MessagingEventType
import com.netflix.cl.Logger
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.games.messaging.MessagingClient
import com.netflix.games.messaging.MessagingEvent as PushEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.PlatformInitListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentListener
import com.netflix.mediaclient.util.DeepLinkUtil
import com.netflix.mediaclient.util.Preferences
import com.netflix.msl.io.NoConnectionError as PushMessageLogger
import com.netflix.nfgsdk.internal.NetflixSdkImpl as NetflixSdk

/**
 * [NetflixMessaging] implementation that forwards push events and tokens to the messaging client.
 */
class NetflixMessagingImpl(
    netflixSdk: NetflixSdk,
    private val messagingClient: MessagingClient,
    pushMessageLogger: PushMessageLogger
) : NetflixMessaging {

    private val netflixPlatform: NetflixPlatform = netflixSdk.platform
    private val appContext: Context = netflixSdk.gameAppContext.applicationContext

    /**
     * Initialization failure is ignored, so no token is sent and no user-agent listener is
     * attached.
     */
    private val listener = object : PlatformInitListener() {
        override fun onInitialized(userAgent: UserAgent) {
            Log.info(TAG, "PlatformInitListener onInitialized")
            attachUserAgent(this@NetflixMessagingImpl, userAgent)
            sendStoredToken(this@NetflixMessagingImpl)
        }

        override fun onInitializationFailed(status: Status) {
        }
    }

    init {
        // This comes after the listener property in the class, so the listener is already set when
        // it is registered.
        netflixPlatform.addInitListener(listener)
    }

    /**
     * The reference is cleared after the first credentials refresh, so the listener acts only
     * once.
     */
    private class PlatformUserAgentListener(var userAgentReference: NetflixMessagingImpl?) :
        UserAgentListener() {
        override fun onUserProfileNotAvailable() {}
        override fun onUserCredentialsRefreshed() {
            Log.info(TAG, "onUserCredentialsRefreshed")
            sendStoredToken(userAgentReference)
            // The listener is removed from the platform's current user agent, then the reference
            // is dropped. The order matters, because the reference is needed to reach the
            // platform.
            userAgentReference!!.netflixPlatform.getUserAgent().removeListener(this)
            userAgentReference = null
        }

        override fun onRefreshTokenInvalid(e: Throwable) {}
        override fun onUserAccountDeleted() {}
        override fun onUserProfileUpdated(status: StatusCode) {}
        override fun onKeyExchangeFailure(status: StatusCode, shouldRetry: Boolean) {}
    }

    override fun onDeeplinkReceived(deepLinkURL: String, processedByGame: Boolean) {
        Log.info(
            TAG,
            "onDeeplinkReceived(deepLinkURL=$deepLinkURL, processedByGame=$processedByGame)"
        )
        // Ignored deep links are only logged with Log.info and never reach the logging context.
        if (!DeepLinkUtil.isIgnored(deepLinkURL)) {
            // pass processedByGame to logging
            val builder = StringBuilder(deepLinkURL)
            if (deepLinkURL.contains("?")) {
                builder.append("&")
            } else {
                builder.append("?")
            }
            builder.append("processedByGame=")
            builder.append(processedByGame)
            Logger.addContext(DeepLinkInput(builder.toString(), 1.0))
        }
    }

    override fun onMessagingEvent(eventType: MessagingEventType, jsonData: String) {
        // The when expression must cover every MessagingEventType, so adding a constant to that
        // enum stops compilation until it is mapped here.
        val pushEvent = when (eventType) {
            MessagingEventType.PushNotificationReceived -> PushEvent.RECEIVED
            MessagingEventType.PushNotificationPresented -> PushEvent.PRESENTED
            MessagingEventType.PushNotificationAcknowledged -> PushEvent.ACKNOWLEDGED
            MessagingEventType.PushNotificationDismissed -> PushEvent.DISMISSED
            MessagingEventType.PushNotificationIgnored -> PushEvent.IGNORED
            MessagingEventType.LocalNotificationScheduled -> PushEvent.SCHEDULED
        }
        messagingClient.notifyMessagingEvent(pushEvent, jsonData)
    }

    override fun onPushToken(pushDeviceToken: String) {
        // The new token is only passed to the client; it is not written to preferences here.
        messagingClient.registerMessagingToken(pushDeviceToken)
    }

    companion object {
        /**
         * With a null userAgent, no listener is attached, so no refresh-time resend happens.
         */
        private fun attachUserAgent(service: NetflixMessagingImpl, userAgent: UserAgent?) {
            val listener = PlatformUserAgentListener(service)
            userAgent?.addListener(listener)
        }

        private fun sendStoredToken(netflixMessaging: NetflixMessagingImpl?) {
            Log.verbose(TAG, "send stored token")
            // If nothing is stored under the key, storedPushToken is null and nothing is
            // registered.
            val storedPushToken =
                Preferences.getString(netflixMessaging!!.appContext, "nf_push_token", null)
            if (storedPushToken != null) {
                netflixMessaging.messagingClient.registerMessagingToken(storedPushToken)
            }
        }

        private const val TAG = "nf_NetflixMessagingImpl"
    }
}
