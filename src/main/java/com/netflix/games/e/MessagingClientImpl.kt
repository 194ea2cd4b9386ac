package com.netflix.games.e

import com.netflix.games.b.Logger
import com.netflix.games.b.MessagingClient
import com.netflix.games.valueOrDefault
import com.netflix.games.valueOrNull
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import u5.a1_2

class MessagingClientImpl private constructor(
    private val messagingStore: MessagingStore,
    private val messagingService: MessagingService,
    private val notificationManager: NotificationSettings,
    override val logger: Logger,
    override val tag: String,
    override val coroutineContext: CoroutineContext
) : MessagingClient,
    TokenHolder,
    CoroutineScope {

    constructor(
        messagingStore: MessagingStore,
        messagingService: MessagingService,
        notificationManager: NotificationSettings,
        logger: Logger
    ) : this(
        messagingStore = messagingStore,
        messagingService = messagingService,
        notificationManager = notificationManager,
        logger = logger,
        tag = "MessagingClientImpl",
        coroutineContext = a1_2.b()
    )

    init {
        // Runs in the background so construction never waits on the store; the stored token is
        // re-sent each time an instance is created, in no fixed order with a later
        // registerMessagingToken call.
        launch {
            registerStoredToken()
        }
    }

    override fun notifyMessagingEvent(messagingEvent: MessagingEvent, jsonData: String) {
        log("notifyMessagingEvent(messagingEvent=$messagingEvent, jsonData=$jsonData)")
        // Returns at once; the caller never sees the outcome of the send.
        launch {
            doNotifyMessagingEvent(messagingEvent, jsonData)
        }
    }

    private suspend fun doNotifyMessagingEvent(
        messagingEvent: MessagingEvent,
        jsonData: String
    ) {
        log("doNotifyMessagingEvent(messagingEvent=$messagingEvent, jsonData=$jsonData)")
        val result = messagingService.sendEvent(messagingEvent, jsonData)
        result.complete()
    }

    override fun registerMessagingToken(messagingToken: String) {
        log("registerMessagingToken(messagingToken=$messagingToken)")
        // Normalization runs on the calling thread; a token that yields no value is dropped
        // without being saved or sent.
        val result = Normalized.fromToken(messagingToken).complete().valueOrNull()
        result?.let {
            launch {
                doRegisterMessagingToken(it)
            }
        }
    }

    private suspend fun registerStoredToken() {
        log("registerStoredMessagingToken()")
        val messagingToken = messagingStore.load()
        // Nothing happens when the store yields no token.
        val result = messagingToken.complete().valueOrNull()
        result?.let {
            doRegisterMessagingToken(it)
        }
    }

    private suspend fun doRegisterMessagingToken(messagingToken: Normalized) {
        log("doRegisterMessagingToken(messagingToken=$messagingToken)")
        // Saved before the setting is read, whatever its value, so the next instance re-sends this
        // token.
        val result = messagingStore.save(messagingToken)
        result.complete()
        // If the setting cannot be read it counts as off, so the token is unregistered.
        val notificationsEnabled = notificationManager.notificationsKey().valueOrDefault(false)
        log("notificationsEnabled=$notificationsEnabled")
        // The token is unregistered while notifications are turned off
        if (!notificationsEnabled) {
            val unregisterResult = messagingService.unregisterToken(messagingToken)
            unregisterResult.complete()
        } else {
            val registerResult = messagingService.registerToken(messagingToken)
            registerResult.complete()
        }
    }

    companion object
}
