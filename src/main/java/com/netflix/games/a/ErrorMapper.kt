/*
 * Turns player service failures into failure responses for player lookups, keeping the failure's
 * text as the message. Because it is a function object, it can be passed straight to fold.
 */
package com.netflix.games.a

import com.netflix.games.player.PlayerLookup
import com.netflix.games.player.PlayerService

internal object ErrorMapper : (PlayerService.Failure) -> PlayerLookup.Response {
    fun map(e: PlayerService.Failure): PlayerLookup.Response =
        PlayerLookup.Response.Failure(
            when (e) {
                is PlayerService.Failure.Network,
                is PlayerService.Failure.Offline,
                is PlayerService.Failure.Timeout -> PlayerLookup.Response.Code.ERROR_NETWORK
                is PlayerService.Failure.SystemError ->
                    if (e.throwable is IllegalStateException) {
                        PlayerLookup.Response.Code.ERROR_PLATFORM_NOT_INITIALIZED
                    } else {
                        PlayerLookup.Response.Code.ERROR_UNKNOWN
                    }
            },
            e.toString()
        )

    override fun invoke(e: PlayerService.Failure): PlayerLookup.Response = map(e)
}
