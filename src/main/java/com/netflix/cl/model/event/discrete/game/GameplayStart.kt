package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent

/**
 * Gameplay started.
 */
class GameplayStart(
    val sessionId: String?,
) : DiscreteEvent()
