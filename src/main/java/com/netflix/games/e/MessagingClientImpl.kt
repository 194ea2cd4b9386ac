/*
 * Keeps a push-messaging token registered with a messaging service and forwards messaging events
 * to it, on coroutines launched in this object's own scope. Building the object launches
 * re-registration of the stored token. A raw token passed in is first turned into a Normalized
 * value, then follows the same path: it is written to the store, and the service either registers
 * or revokes it depending on whether notifications are enabled. Failures are logged rather than
 * thrown.
 */
package com.netflix.games.e

import com.netflix.games.logging.Loggable as TokenHolder
import com.netflix.games.logging.Logger
import com.netflix.games.messaging.MessagingClient
import com.netflix.games.messaging.MessagingError as MessagingStore
import com.netflix.games.messaging.MessagingEvent
import com.netflix.games.messaging.MessagingService
import com.netflix.games.messaging.MessagingStoreImpl.MessagingToken as Normalized
import com.netflix.games.e.NotificationsManager as NotificationSettings
import com.netflix.games.valueOrDefault
import com.netflix.games.valueOrNull
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The tag and context are set only through the public constructor, which fixes them.
 */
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

    /**
     * Work runs on Dispatchers.IO.
     */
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
        coroutineContext = Dispatchers.IO
    )

    /**
     * Launched work is not ordered against later calls, so a token from registerMessagingToken may
     * reach the store before or after the stored token is re-registered.
     */
    init {
        launch {
            registerStoredToken()
        }
    }

    /**
     * Returns at once; the service result is only logged.
     */
    override fun notifyMessagingEvent(messagingEvent: MessagingEvent, jsonData: String) {
        log("notifyMessagingEvent(messagingEvent=$messagingEvent, jsonData=$jsonData)")
        launch {
            doNotifyMessagingEvent(messagingEvent, jsonData)
        }
    }

    private suspend fun doNotifyMessagingEvent(
        messagingEvent: MessagingEvent,
        jsonData: String
    ) {
        log("doNotifyMessagingEvent(messagingEvent=$messagingEvent, jsonData=$jsonData)")
        val result = messagingService.notifyMessagingEvent(messagingEvent, jsonData)
        result.logFailure()
    }

    override fun registerMessagingToken(messagingToken: String) {
        log("registerMessagingToken(messagingToken=$messagingToken)")
        // If the raw string can't be made into a Normalized token, the failure is logged and the
        // null result means nothing is launched.
        val result = Normalized.create(messagingToken).logFailure().valueOrNull()
        result?.let {
            launch {
                doRegisterMessagingToken(it)
            }
        }
    }

    private suspend fun registerStoredToken() {
        log("registerStoredMessagingToken()")
        // A failed read is logged and registers nothing.
        val messagingToken = messagingStore.readMessagingToken()
        val result = messagingToken.logFailure().valueOrNull()
        result?.let {
            doRegisterMessagingToken(it)
        }
    }

    private suspend fun doRegisterMessagingToken(messagingToken: Normalized) {
        log("doRegisterMessagingToken(messagingToken=$messagingToken)")
        // A failed write is only logged, so the service call below still runs.
        val result = messagingStore.writeMessagingToken(messagingToken)
        result.logFailure()
        // A failed lookup counts as disabled, which revokes the token.
        val notificationsEnabled = notificationManager.areNotificationsEnabled().valueOrDefault(false)
        log("notificationsEnabled=$notificationsEnabled")
        // The token is unregistered while notifications are turned off
        if (!notificationsEnabled) {
            val unregisterResult = messagingService.revokeToken(messagingToken.value)
            unregisterResult.logFailure()
        } else {
            val registerResult = messagingService.registerToken(messagingToken.value)
            registerResult.logFailure()
        }
    }

    companion object
}
