package com.netflix.cl.model.game

import com.netflix.cl.model.JsonModel

/**
 * The identity found for one player, and how the lookup went.
 */
class PlayerIdentityResult(
    val playerIdentity: PlayerIdentity?,
    val status: PlayerStatus?,
) : JsonModel()
