package com.netflix.nfgsdk.internal.leaderboard.query

import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LocationQuery
import com.netflix.nfgsdk.internal.leaderboard.model.MappedResult

class LeaderboardRequest(
    private val leaderboardName: String,
    private val maxEntries: Int,
    private val userAgent: UserAgent
) {
    suspend fun fetch(): Leaderboards.LeaderboardEntriesResult {
        // This is the same flow as LeaderboardEntriesFetcher, but the data sits at
        // location.node.edge.resource, not location.edge.node.
        val query: LocationQuery = LocationQuery(leaderboardName, maxEntries)
        val responseData = userAgent.graphQLClient().execute(query).data
        // A null location gives a null typename, which maps to ERROR_UNKNOWN; a missing resource
        // still maps to OK.
        val result: MappedResult = LeaderboardMapper.mapLocationResult(responseData.location?.typename, responseData.location?.node?.edge?.resource)

        return Leaderboards.LeaderboardEntriesResult(result.data, result.status)
    }
}
