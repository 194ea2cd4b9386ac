package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent

/**
 * Gameplay stopped, with the play time of the game session.
 */
class GameplayStop(
    val playDuration: Long?,
    val sessionId: String?,
) : DiscreteEvent()
