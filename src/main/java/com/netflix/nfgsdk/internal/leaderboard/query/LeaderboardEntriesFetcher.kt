/*
 * Fetches the leaderboard entries around the current player. execute builds the player-centered
 * GraphQL query from the name and count, runs it through the user agent's GraphQL client, passes
 * the outer typename and player-centric node to LeaderboardMapper.mapNode, and wraps the page and
 * status it returns.
 */
package com.netflix.nfgsdk.internal.leaderboard.query

import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery as EntriesQuery
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardEntriesResponse as MappedResult

class EntriesAroundPlayerRequest(
    private val leaderboardName: String,
    private val maxEntries: Int,
    private val userAgent: UserAgent
) {
    suspend fun execute(): Leaderboards.LeaderboardEntriesResult {
        val query: EntriesQuery = EntriesQuery(leaderboardName, maxEntries)
        // Reading dataAssertNoErrors makes a response that carries GraphQL errors throw here
        // instead of being mapped, and execute does not catch that throw.
        val responseData = userAgent.graphQLClient().execute(query).dataAssertNoErrors
        // A null leaderboard gives a null typename, which maps to ERROR_UNKNOWN.
        val result: MappedResult = LeaderboardMapper.mapNode(responseData.ngpLeaderboard?.__typename, responseData.ngpLeaderboard?.onNGPLeaderboard?.playerCentricEntries)

        return Leaderboards.LeaderboardEntriesResult(result.page, result.status)
    }
}
