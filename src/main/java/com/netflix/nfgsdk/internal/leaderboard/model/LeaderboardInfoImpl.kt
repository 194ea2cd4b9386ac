/*
 * Pairs a leaderboard name with its count, and overrides equality, hashing and the text form by
 * hand so that they compare both fields.
 */
package com.netflix.nfgsdk.internal.leaderboard.model

import com.netflix.android.api.leaderboard.LeaderboardInfo

/**
 * Data class that represents Leaderboard information. This includes the [leaderboardName] and the recorded
 * [count] on this leaderboard.
 */
public data class LeaderboardInfoImpl(
    override val leaderboardName: String?,
    override val count: Int
) : LeaderboardInfo {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardInfoImpl) return false
        if (leaderboardName != other.leaderboardName) return false
        if (count != other.count) return false
        return true
    }

    override fun hashCode(): Int {
        // A null name hashes as 0. For example, (null, 5) gives 31 * 0 + 5 = 5, so every unnamed
        // info with the same count gets the same hash.
        var result = leaderboardName?.hashCode() ?: 0
        result = 31 * result + count.hashCode()
        return result
    }

    override fun toString(): String {
        return "LeaderboardInfoImpl(leaderboardName=$leaderboardName, count=$count)"
    }
}
