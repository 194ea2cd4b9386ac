package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.cl.model.event.discrete.game.GetCurrentPlayerIdentity
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesRequest
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesResponse
import com.netflix.cl.model.game.PlayerIdentity
import com.netflix.cl.model.game.PlayerIdentityResult
import com.netflix.cl.model.game.PlayerIdentityServiceStatus
import com.netflix.cl.model.game.PlayerStatus
import com.netflix.games.players.Player
import com.netflix.games.players.PlayersClient.GetPlayersResult
import com.netflix.games.players.PlayersClient.PlayerResult

/**
 * Logs events about player identity use.
 * @property logger EventLogger used to log the events.
 */
internal class PlayerIdentityLogger(private val logger: EventLogger) {

  /**
   * Logs the player identity of the current player.
   *
   * @param player Player's identity, or null.
   */
  fun sendCurrentPlayerIdentity(player: Player?, sessionId: String?, playerIdReleaseStage: String?) {
    // A null player is still logged, with a null identity, not skipped.
    val identity = player?.let { PlayerIdentity(it.playerId()) }
    logger.log(GetCurrentPlayerIdentity(identity, sessionId, playerIdReleaseStage))
  }

  /**
   * Logs a request for a player's identity.
   *
   * @param playerIds Player IDs to fetch for.
   */
  fun sendPlayerIdentities(playerIds: List<String>, sessionId: String?) {
    // The event takes an array, so the list is copied into one.
    logger.log(GetPlayerIdentitiesRequest(playerIds.toTypedArray(), sessionId))
  }

  /**
   * Logs a response from getting player identities.
   */
  fun sendPlayerIdentitiesResponse(getPlayersResult: GetPlayersResult, sessionId: String?) {

    // Only the map values are logged; the requested ids used as keys are dropped. A null map logs
    // an empty array, not null.
    val identities = getPlayersResult.players()?.values?.map {
      PlayerIdentityResult(
          it.identity()?.let { identity ->
            com.netflix.cl.model.game.PlayerIdentity(identity.playerId())
          },
          when (it.status()) {
            PlayerResult.Status.OK -> PlayerStatus.ok
            PlayerResult.Status.NOT_FOUND -> PlayerStatus.notFound
            PlayerResult.Status.UNAVAILABLE -> PlayerStatus.unavailable
          })
    }?.toTypedArray() ?: emptyArray()

    // Service status maps one-to-one; the identities are logged whatever the status.
    logger.log(GetPlayerIdentitiesResponse(when (getPlayersResult.status()) {
      GetPlayersResult.Status.OK -> PlayerIdentityServiceStatus.ok
      GetPlayersResult.Status.ERROR_UNKNOWN -> PlayerIdentityServiceStatus.errorUnknown
      GetPlayersResult.Status.ERROR_LIMIT_EXCEEDED -> PlayerIdentityServiceStatus.errorLimitExceeded
      GetPlayersResult.Status.ERROR_NETWORK -> PlayerIdentityServiceStatus.errorNetwork
      GetPlayersResult.Status.ERROR_PLATFORM_NOT_INITIALIZED -> PlayerIdentityServiceStatus.errorPlatformNotInitialized
    }, identities, sessionId))
  }

}
