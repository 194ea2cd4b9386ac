package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.PlayerIdentity

/**
 * The game asked for the current player's identity.
 */
class GetCurrentPlayerIdentity(
    val playerIdentity: PlayerIdentity?,
    val sessionId: String?,
    val playerIdReleaseStage: String?,
) : DiscreteEvent()
