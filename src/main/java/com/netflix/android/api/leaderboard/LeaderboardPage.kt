package com.netflix.android.api.leaderboard

/**
 * A page of leaderboard entries with the cursors to page on from either end.
 */
interface LeaderboardPage {
    val startCursor: String?
    val endCursor: String?
    val leaderboardEntries: List<LeaderboardEntry>

    fun hasMoreAfterEnd(): Boolean

    fun hasMoreBeforeStart(): Boolean
}
