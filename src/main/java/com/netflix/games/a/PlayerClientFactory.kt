package com.netflix.games.a

import com.netflix.games.logging.Logger
import com.netflix.mediaclient.service.GameSessionAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.playeridentity.ClLogger

object PlayerClientFactory {

    fun create(
        userAgent: UserAgent,
        gameSessionAgent: GameSessionAgent,
        clLogger: ClLogger,
        logger: Logger
    ): PlayerClient = PlayerClientImpl(
        playerStore = PlayerStoreImpl(userAgent, gameSessionAgent, clLogger, logger),
        playerService = PlayerProxyImpl(userAgent, gameSessionAgent, clLogger, logger),
        logger = logger
    )

}
