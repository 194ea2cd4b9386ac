package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.LeaderboardService

/**
 * A leaderboard request started.
 */
class LeaderboardEventStarted(
    val leaderboardName: String?,
    val service: LeaderboardService?,
) : DiscreteEvent()
