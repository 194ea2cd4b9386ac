package com.netflix.nfgsdk.internal.leaderboard.requests

import com.netflix.android.api.common.FetchDirection
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery as LeaderboardEntriesAfterQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery as LeaderboardEntriesBeforeQuery
import com.netflix.nfgsdk.internal.leaderboard.model.EntriesFetchResult

/**
 * Fetches one page of entries on one side of cursor, sized by maxEntries, and passes the mapper's
 * status through unchanged.
 */
class RequestLeaderboardEntries(
    private val leaderboardName: String,
    private val cursor: String,
    private val maxEntries: Int,
    private val direction: FetchDirection,
    private val userAgent: UserAgent
) {
    suspend fun fetchEntries(): Leaderboards.LeaderboardEntriesResult {
        // Entries after the cursor come from a separate query
        val result = when (direction) {
            // Any direction other than AFTER, not only BEFORE, takes the before query.
            FetchDirection.AFTER -> fetchAfter()
            else -> fetchBefore()
        }

        val status = result.status
        val entries = result.entries

        return Leaderboards.LeaderboardEntriesResult(entries, status)
    }

    private suspend fun fetchBefore(): EntriesFetchResult {
        val query = LeaderboardEntriesBeforeQuery(leaderboardName, maxEntries, cursor)
        val response = userAgent
            .graphQLClient
            .execute(query)

        val mapper = LeaderboardResultMapper

        // A null leaderboard leaves both typename and page null; LeaderboardResultMapper decides
        // the status for that case.
        val typename = response.data.leaderboard?.__typename
        val page = response.data.leaderboard?.onLeaderboard?.entries?.leaderboardEntriesPage

        return mapper.toEntriesResult(typename, page)
    }

    /**
     * Mirrors fetchBefore apart from the query type, so keep the two extraction paths in step.
     */
    private suspend fun fetchAfter(): EntriesFetchResult {
        val query = LeaderboardEntriesAfterQuery(leaderboardName, maxEntries, cursor)
        val response = userAgent
            .graphQLClient
            .execute(query)

        val mapper = LeaderboardResultMapper

        val typename = response.data.leaderboard?.__typename
        val page = response.data.leaderboard?.onLeaderboard?.entries?.leaderboardEntriesPage

        return mapper.toEntriesResult(typename, page)
    }
}
