package com.netflix.games.messaging

/**
 * Hands the push token and the push events of the game on to the server (MessagingClientImpl).
 */
interface MessagingClient {
    fun registerMessagingToken(messagingToken: String)

    fun notifyMessagingEvent(messagingEvent: MessagingEvent, jsonData: String)
}
