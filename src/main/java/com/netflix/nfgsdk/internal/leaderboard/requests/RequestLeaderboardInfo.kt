package com.netflix.nfgsdk.internal.leaderboard.requests

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery
import com.netflix.nfgsdk.internal.graphql.data.type.Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardNotFound
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardInfoModel

/**
 * Fetches a leaderboard's display name and page size, mapping each response typename to a status.
 */
class RequestLeaderboardInfo(
    private val leaderboardName: String,
    private val userAgent: UserAgent
) {
    private val tag = "nf_leaderboard_RequestLeaderboardInfo"

    suspend fun fetchInfo(): Leaderboards.LeaderboardInfoResult {
        val query = LeaderboardInfoQuery(leaderboardName)
        // Anything execute throws reaches the caller, because only the when block in parseInfo
        // sits inside the ApolloException handler.
        val response = userAgent
            .graphQLClient
            .execute(query)

        return parseInfo(response.data.leaderboard)
    }

    private fun parseInfo(leaderboard: LeaderboardInfoQuery.Leaderboard?): Leaderboards.LeaderboardInfoResult {
        val type = leaderboard?.__typename
        // Both reads are null-safe, so they sit outside the try. A null leaderboard gives null for
        // each.
        val entriesPerPage = leaderboard?.onLeaderboard?.entriesPerPage

        try {
            when (type) {
                Leaderboard.type.name -> {
                    // A Leaderboard without entriesPerPage returns no info at all rather than a
                    // partial model.
                    return if (entriesPerPage == null) {
                        Leaderboards.LeaderboardInfoResult(null, LeaderboardStatus.ERROR_UNKNOWN)
                    } else {
                        // onLeaderboard is non-null here because entriesPerPage was read through
                        // it.
                        Leaderboards.LeaderboardInfoResult(
                            LeaderboardInfoModel(
                                leaderboard!!.onLeaderboard!!
                                    .displayName,
                                entriesPerPage
                            ),
                            LeaderboardStatus.OK
                        )
                    }
                }
                LeaderboardNotFound.type.name -> {
                    return Leaderboards.LeaderboardInfoResult(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD
                    )
                }
                else -> {
                    Log.e(tag, "Unknown typename: $type")
                    return Leaderboards.LeaderboardInfoResult(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN
                    )
                }
            }
        } catch (ex: ApolloException) {
            Log.e(tag, "ApolloException ${ex.localizedMessage}")
            return Leaderboards.LeaderboardInfoResult(null, LeaderboardStatus.ERROR_INTERNAL)
        }
    }
}
