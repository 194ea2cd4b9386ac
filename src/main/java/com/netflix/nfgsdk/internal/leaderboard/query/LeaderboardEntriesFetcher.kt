package com.netflix.nfgsdk.internal.leaderboard.query

import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.EntriesQuery
import com.netflix.nfgsdk.internal.leaderboard.model.MappedResult

class LeaderboardEntriesFetcher(
    private val leaderboardName: String,
    private val maxEntries: Int,
    private val userAgent: UserAgent
) {
    suspend fun fetch(): Leaderboards.LeaderboardEntriesResult {
        val query: EntriesQuery = EntriesQuery(leaderboardName, maxEntries)
        // Only the mapping below is guarded; exceptions thrown by execute are not caught here and
        // reach the caller.
        val responseData = userAgent.graphQLClient().execute(query).data
        // A null location gives a null typename, which maps to ERROR_UNKNOWN.
        val result: MappedResult = LeaderboardMapper.mapNode(responseData.location?.typename, responseData.location?.edge?.node)

        return Leaderboards.LeaderboardEntriesResult(result.data, result.status)
    }
}
