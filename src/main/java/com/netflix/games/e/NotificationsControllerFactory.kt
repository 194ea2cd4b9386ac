package com.netflix.games.e

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.games.logging.GamesLogger
import com.netflix.mediaclient.service.AgentRepository

object NotificationsControllerFactory {

    /**
     * Each call builds a fresh presenter, registrar and sender, so no instances are shared between
     * controllers.
     */
    fun create(context: Context, logger: GamesLogger, agentRepository: AgentRepository): NotificationsController = NotificationsControllerImpl(NotificationPresenter(context, logger), NotificationRegistrar(context, agentRepository, Logger, logger), EventSender(context, logger), logger)

}
