package com.netflix.cl.model.game

import com.netflix.cl.model.JsonModel

/**
 * A player's identity.
 */
class PlayerIdentity(
    val playerId: String?,
) : JsonModel()
