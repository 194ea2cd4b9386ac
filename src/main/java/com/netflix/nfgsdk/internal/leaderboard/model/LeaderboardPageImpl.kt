package com.netflix.nfgsdk.internal.leaderboard.model

import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.leaderboard.LeaderboardPage

/**
 * Primary implementation for [LeaderboardPage]. A [LeaderboardPage] represents a 'window' into
 * the entries we have queried for a given leaderboard. The [hasNextPage] and [hasPreviousPage]
 * flags tell the client whether more entries exist after the end or before the start of this range.
 */
public class LeaderboardPageImpl(
    override val startCursor: String?,
    override val endCursor: String?,
    private val hasNextPage: Boolean,
    private val hasPreviousPage: Boolean,
    public override val leaderboardEntries: List<LeaderboardEntry>
) : LeaderboardPage {
    override fun hasMoreAfterEnd(): Boolean = hasNextPage

    override fun hasMoreBeforeStart(): Boolean = hasPreviousPage

    /**
     * Equality covers all five fields, including the private paging flags. Entries are compared as
     * lists, so order matters and each entry's own equals applies.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardPageImpl) return false
        if (startCursor != other.startCursor) return false
        if (endCursor != other.endCursor) return false
        if (hasNextPage != other.hasNextPage) return false
        if (hasPreviousPage != other.hasPreviousPage) return false
        return leaderboardEntries == other.leaderboardEntries
    }

    override fun hashCode(): Int {
        // Null cursors hash to 0, so two pages with null cursors stay equal and hash alike.
        var result = startCursor?.hashCode() ?: 0
        result = 31 * result + (endCursor?.hashCode() ?: 0)
        // Each flag adds 1 or 0. For example, pages that differ only in hasNextPage get different
        // hashes.
        result = 31 * result + (if (hasNextPage) 1 else 0)
        result = 31 * result + (if (hasPreviousPage) 1 else 0)
        result = 31 * result + leaderboardEntries.hashCode()
        return result
    }

    override fun toString(): String {
        return "LeaderboardPageImpl(startCursor=$startCursor, endCursor=$endCursor, hasNextPage=$hasNextPage, hasPreviousPage=$hasPreviousPage, leaderboardEntries=$leaderboardEntries)"
    }
}
