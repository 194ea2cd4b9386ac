/*
 * Wires a player client from its two backends, a player store and a player service, each built
 * from the same user agent, session agent, event logger and logger.
 */
package com.netflix.games.a

import com.netflix.games.logging.Logger
import com.netflix.games.player.PlayerServiceImpl
import com.netflix.games.player.PlayerStoreImpl
import com.netflix.games.players.PlayersClient
import com.netflix.mediaclient.service.GameSessionAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.playeridentity.EventLogger

object PlayerClientFactory {

    /**
     * Every call builds new store and service objects; nothing is shared between clients.
     */
    fun create(
        userAgent: UserAgent,
        gameSessionAgent: GameSessionAgent,
        clLogger: EventLogger,
        logger: Logger
    ): PlayersClient = PlayerClientImpl(
        playerStore = PlayerStoreImpl(userAgent, gameSessionAgent, clLogger, logger),
        playerService = PlayerServiceImpl(userAgent, gameSessionAgent, clLogger, logger),
        logger = logger
    )

}
