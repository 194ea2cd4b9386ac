/*
 * Serves player lookups by checking and de-duplicating the requested ids on the caller's thread,
 * then querying the player service in a coroutine and passing the mapped result to a callback. The
 * current player is read synchronously from the player store, and any error is logged and turned
 * into null.
 */
package com.netflix.games.a

import com.netflix.games.combine
import com.netflix.games.valueOrNull
import com.netflix.games.fold
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.player.PlayerService
import com.netflix.games.player.PlayerStore
import com.netflix.games.players.Player
import com.netflix.games.players.PlayersClient
import com.netflix.games.unwrapSuccess
import com.netflix.games.util.Callback
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayerClientImpl private constructor(
    private val playerStore: PlayerStore,
    private val playerService: PlayerService,
    override val logger: Logger,
    override val tag: String,
    override val coroutineContext: CoroutineContext
) : PlayersClient,
    Loggable, CoroutineScope {

    /**
     * Runs its coroutines on the IO dispatcher, so callbacks arrive on a background thread.
     */
    constructor(
        playerStore: PlayerStore,
        playerService: PlayerService,
        logger: Logger
    ) : this(playerStore, playerService, logger, "PlayerClientImpl", Dispatchers.IO)

    override fun getPlayers(playerIds: List<String>,
        callback: Callback<PlayersClient.GetPlayersResult>
    ) {
        logInfoMethod("getPlayers(playerIds=$playerIds, callback=$callback)")
        // A blank id makes this throw before any request is started.
        val validIds = playerIds.map { playerId ->
            PlayerId.create(playerId)
        }.combine().unwrapSuccess().toSet()
        // Ids reach here de-duplicated: ["a", "a"] sends only "a", while ["a", " "] has already
        // thrown an IllegalStateException with message Blank.
        launch {
            val result = playerService.getPlayers(validIds)
            // On failure ErrorMapper builds the failure response; a success value passes through
            // unchanged.
            callback.onResult(logIfError(result).fold(ErrorMapper))
        }
    }

    override fun currentPlayer(): Player? {
        logInfoMethod("getCurrentPlayer()")
        return logIfError(playerStore.getCurrentPlayer()).valueOrNull()
    }
}
