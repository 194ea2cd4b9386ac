package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent

/**
 * Play time so far in the game session.
 */
class GameHeartbeat(
    val playDuration: Long?,
    val sessionId: String?,
) : DiscreteEvent()
