package com.netflix.games.players

import com.netflix.games.util.Callback

/**
 * The players of the game: the current player (null when no profile is selected) and a lookup of
 * players by id, whose result reaches the callback.
 */
interface PlayersClient {
    fun currentPlayer(): Player?

    fun getPlayers(playerIds: List<String>, callback: Callback<GetPlayersResult>)

    /**
     * The result of a lookup: when [status] is OK, one [PlayerResult] per requested id; otherwise
     * no players and a [message] telling the error.
     */
    interface GetPlayersResult {
        fun players(): Map<String, PlayerResult>?

        fun status(): Status

        fun message(): String?

        enum class Status { OK, ERROR_NETWORK, ERROR_PLATFORM_NOT_INITIALIZED, ERROR_LIMIT_EXCEEDED, ERROR_UNKNOWN }
    }

    /** One looked-up id: the player when found. */
    interface PlayerResult {
        fun status(): Status

        fun identity(): Player?

        enum class Status { OK, NOT_FOUND, UNAVAILABLE }
    }
}
