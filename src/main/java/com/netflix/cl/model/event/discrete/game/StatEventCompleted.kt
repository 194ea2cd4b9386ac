package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.StatItem
import com.netflix.cl.model.game.StatsService

/**
 * A stats request completed.
 */
class StatEventCompleted(
    val statItem: StatItem?,
    val service: StatsService?,
    val retryCount: Long?,
    val status: String?,
) : DiscreteEvent()
