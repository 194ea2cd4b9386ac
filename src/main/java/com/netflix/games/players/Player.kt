package com.netflix.games.players

/**
 * A player: the player id (the profile's ucid) and the handle, when the player has one.
 */
interface Player {
    fun playerId(): String

    fun handle(): String?
}
