package com.netflix.games.players

/**
 * A [Player] as a value: the current profile's ucid and full handle, or a looked-up player's id and handle.
 */
data class PlayerImpl(private val playerId: String, private val handle: String?) : Player {
    override fun playerId(): String = playerId

    override fun handle(): String? = handle
}
