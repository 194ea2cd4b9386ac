/*
 * Adapts a players lookup to the PlayersClient result interfaces, so callers read status, players
 * and message without knowing which case they hold. A Success hands out its identity map as the
 * players map, and each Identity reports a per-id status, with a player only when Found. A Failure
 * has no players and reports its description and the status its Code maps to.
 */
package com.netflix.games.player

import com.netflix.games.players.Player
import com.netflix.games.players.PlayersClient.GetPlayersResult
import com.netflix.games.players.PlayersClient.PlayerResult

/**
 * The answer of a player lookup, which is what the players client hands its callers: a [Response]
 * is a [GetPlayersResult] and each [Identity] a [PlayerResult].
 */
object PlayerLookup {
    sealed class Response : GetPlayersResult {
        data class Success(val identities: Map<String, Identity>) : Response() {
            /**
             * Returned as is: a Map of Identity is a Map of PlayerResult because Kotlin's
             * read-only Map is covariant in its values.
             */
            override fun players(): Map<String, PlayerResult> = identities

            override fun status() = GetPlayersResult.Status.OK

            override fun message(): String? = null
        }

        data class Failure(val code: Code, val description: String?) : Response() {
            override fun players(): Map<String, PlayerResult>? = null

            override fun status() = code.status

            override fun message(): String? = description
        }

        enum class Code(val status: GetPlayersResult.Status) {
            ERROR_UNKNOWN(GetPlayersResult.Status.ERROR_UNKNOWN),
            ERROR_LIMIT_EXCEEDED(GetPlayersResult.Status.ERROR_LIMIT_EXCEEDED),
            ERROR_NETWORK(GetPlayersResult.Status.ERROR_NETWORK),
            ERROR_PLATFORM_NOT_INITIALIZED(GetPlayersResult.Status.ERROR_PLATFORM_NOT_INITIALIZED),
        }
    }

    sealed class Identity : PlayerResult {
        data class Found(val player: Player) : Identity() {
            override fun status() = PlayerResult.Status.OK

            override fun identity(): Player = player
        }

        data class Missing(val reason: Reason) : Identity() {
            /**
             * Exhaustive without else, so a new Reason fails to compile until it is given a
             * status; e.g. Missing(UNAVAILABLE) reports UNAVAILABLE.
             */
            override fun status() = when (reason) {
                Reason.NOT_FOUND -> PlayerResult.Status.NOT_FOUND
                Reason.UNAVAILABLE -> PlayerResult.Status.UNAVAILABLE
            }

            override fun identity(): Player? = null
        }

        enum class Reason { NOT_FOUND, UNAVAILABLE }
    }
}
