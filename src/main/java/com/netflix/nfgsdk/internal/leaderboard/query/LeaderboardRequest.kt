package com.netflix.nfgsdk.internal.leaderboard.query

import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery as LocationQuery
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardEntriesResponse as MappedResult

class TopEntriesRequest(
    private val leaderboardName: String,
    private val maxEntries: Int,
    private val userAgent: UserAgent
) {
    suspend fun execute(): Leaderboards.LeaderboardEntriesResult {
        // This is the same flow as EntriesAroundPlayerRequest, but the data sits at
        // topEntries, not playerCentricEntries.
        val query: LocationQuery = LocationQuery(leaderboardName, maxEntries)
        val responseData = userAgent.graphQLClient().execute(query).dataAssertNoErrors
        // A null leaderboard gives a null typename, which maps to ERROR_UNKNOWN; a missing page info
        // still maps to OK.
        val result: MappedResult = LeaderboardMapper.mapLocationResult(responseData.ngpLeaderboard?.__typename, responseData.ngpLeaderboard?.onNGPLeaderboard?.topEntries?.leaderboardEntries)

        return Leaderboards.LeaderboardEntriesResult(result.page, result.status)
    }
}
