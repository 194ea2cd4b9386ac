package com.netflix.android.api.player

/**
 * A player's public identity: the player id and the handle, if one is set.
 */
interface PlayerIdentity {
    val playerId: String
    val handle: String?
}
