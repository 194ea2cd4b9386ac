package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent

/**
 * The game asked for the player's state.
 */
class PlayerStateRequested(
    val sessionId: String?,
) : DiscreteEvent()
