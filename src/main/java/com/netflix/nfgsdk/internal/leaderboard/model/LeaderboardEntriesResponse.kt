package com.netflix.nfgsdk.internal.leaderboard.model

import com.netflix.android.api.leaderboard.LeaderboardStatus

/**
 * Wrapper class for a leaderboard entries response: the [status] and, when available, the [page].
 */
public data class LeaderboardEntriesResponse(
    val status: LeaderboardStatus,
    val page: LeaderboardPageImpl? = null
)
