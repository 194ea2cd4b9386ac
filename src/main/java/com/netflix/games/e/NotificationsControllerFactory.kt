/*
 * Builds a MessagingClient by wiring a store, a messaging service and an EventSender around the
 * same context and logger. Each call creates new instances.
 */
package com.netflix.games.e

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.games.logging.Logger as GamesLogger
import com.netflix.games.messaging.MessagingClient
import com.netflix.games.messaging.MessagingServiceImpl
import com.netflix.games.messaging.MessagingStoreImpl
import com.netflix.mediaclient.service.AgentRepository

object NotificationsControllerFactory {

    /**
     * Logger here is the com.netflix.cl object, separate from the GamesLogger argument.
     */
    fun create(context: Context, logger: GamesLogger, agentRepository: AgentRepository): MessagingClient = MessagingClientImpl(MessagingStoreImpl(context, logger), MessagingServiceImpl(context, agentRepository, Logger, logger), EventSender(context, logger), logger)

}
