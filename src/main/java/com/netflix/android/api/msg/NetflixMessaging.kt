package com.netflix.android.api.msg

/**
 * Where the game reports deep links, push/local notification events and its push token.
 */
interface NetflixMessaging {
    fun onDeeplinkReceived(deepLinkURL: String, processedByGame: Boolean)

    fun onMessagingEvent(eventType: MessagingEventType, jsonData: String)

    fun onPushToken(pushDeviceToken: String)

    enum class MessagingEventType {
        PushNotificationReceived,
        PushNotificationPresented,
        PushNotificationAcknowledged,
        PushNotificationDismissed,
        PushNotificationIgnored,
        LocalNotificationScheduled,
    }
}
