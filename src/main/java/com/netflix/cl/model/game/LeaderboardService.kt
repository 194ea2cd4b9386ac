package com.netflix.cl.model.game

/**
 * Leaderboard request kinds. Sent by name.
 */
enum class LeaderboardService {
    fetchAroundUser,
    fetchInfo,
    fetchMore,
    fetchTop,
    fetchUser,
}
