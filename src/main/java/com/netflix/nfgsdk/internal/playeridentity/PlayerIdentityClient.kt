/*
 * Adapts the players client to the public player identity API. The current player is read
 * synchronously and wrapped in a PlayerIdentityImpl. Identity lookups are forwarded to the players
 * client, and their results are converted status by status into the API's result types. Callbacks
 * are delivered by launching on the main dispatcher within this object's own coroutine scope,
 * whose context defaults to the IO dispatcher.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.player.PlayerIdentity
import com.netflix.android.api.player.PlayerIdentityStatus
import com.netflix.android.api.player.RequestStatus
import com.netflix.games.players.PlayersClient
import com.netflix.games.players.PlayersClient.GetPlayersResult
import com.netflix.games.players.PlayersClient.PlayerResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Client for querying player identity data.
 */
internal class PlayerIdentityClient : NetflixPlayerIdentity, CoroutineScope {

  private val playersClient: PlayersClient
  override val coroutineContext: CoroutineContext

  private constructor(playersClient: PlayersClient, coroutineContext: CoroutineContext) {
    this.playersClient = playersClient
    this.coroutineContext = coroutineContext
  }

  /**
   * The scope context is fixed to Dispatchers.IO, but each callback launch overrides the
   * dispatcher with Main.
   */
  constructor(playersClient: PlayersClient) : this(playersClient, Dispatchers.IO)

  override val currentPlayer: PlayerIdentity?
    get() = playersClient.currentPlayer()
        ?.let { PlayerIdentityImpl(it.playerId(), it.handle()) }

  override fun getPlayerIdentities(
      playerIds: List<String>,
      callback: NetflixPlayerIdentity.GetPlayerIdentitiesCallback) {
    // The callback runs on the main thread whichever thread the players client reports from. The
    // launch is not awaited, so the callback may fire after this method returns.
    playersClient.getPlayers(playerIds) { result ->
      launch(Dispatchers.Main) {
        callback.onGetPlayerIdentities(toResult(result))
      }
    }
  }

  /**
   * A null players map stays null in the result. Otherwise each entry keeps its player-ID key, and
   * its status and identity are mapped one to one.
   */
  private fun toResult(it: GetPlayersResult) =
      NetflixPlayerIdentity.GetPlayerIdentitiesResult(
          it.players()?.mapValues {
            NetflixPlayerIdentity.PlayerIdentityResult(
                when (it.value.status()) {
                  PlayerResult.Status.OK -> PlayerIdentityStatus.OK
                  PlayerResult.Status.NOT_FOUND -> PlayerIdentityStatus.NOT_FOUND
                  PlayerResult.Status.UNAVAILABLE -> PlayerIdentityStatus.UNAVAILABLE
                },
                it.value.identity()
                    ?.let { identity -> PlayerIdentityImpl(identity.playerId(), identity.handle()) })
          },
          when (it.status()) {
            GetPlayersResult.Status.OK -> RequestStatus.OK
            GetPlayersResult.Status.ERROR_NETWORK -> RequestStatus.ERROR_NETWORK
            GetPlayersResult.Status.ERROR_PLATFORM_NOT_INITIALIZED -> RequestStatus.ERROR_PLATFORM_NOT_INITIALIZED
            GetPlayersResult.Status.ERROR_LIMIT_EXCEEDED -> RequestStatus.ERROR_LIMIT_EXCEEDED
            GetPlayersResult.Status.ERROR_UNKNOWN -> RequestStatus.ERROR_UNKNOWN
          },
          it.message())

}
