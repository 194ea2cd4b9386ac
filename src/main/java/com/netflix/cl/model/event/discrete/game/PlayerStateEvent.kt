package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent

/**
 * The current player changed.
 */
class PlayerStateEvent(
    val newPlayerId: String?,
    val oldPlayerId: String?,
    val sessionId: String?,
) : DiscreteEvent()
