/*
 * Looks up one leaderboard's summary. execute sends LeaderboardInfoQuery through the UserAgent's
 * GraphQL client, and parseInfo maps the returned ngpLeaderboard union to a LeaderboardInfoResult.
 * A leaderboard typename with a non-null totalPlayerEntries is the only case that produces a
 * LeaderboardInfoImpl with status OK. The not-found typename gives ERROR_UNKNOWN_LEADERBOARD, and
 * anything else gives ERROR_UNKNOWN.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.types.NGPLeaderboard_NotFoundError
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardInfoImpl

/**
 * Fetches a leaderboard's name and its count of player entries, mapping each response typename to a status.
 */
class LeaderboardInfoRequest(
    private val leaderboardName: String,
    private val userAgent: UserAgent
) {
    private val tag = "nf_leaderboard_RequestLeaderboardInfo"

    /**
     * dataAssertNoErrors throws when the response carries GraphQL errors, and that happens before
     * parseInfo and its try block are reached.
     */
    suspend fun execute(): Leaderboards.LeaderboardInfoResult {
        val query = LeaderboardInfoQuery(leaderboardName)
        val response = userAgent
            .graphQLClient()
            .execute(query)

        return parseInfo(response.dataAssertNoErrors.ngpLeaderboard)
    }

    private fun parseInfo(leaderboard: LeaderboardInfoQuery.NgpLeaderboard?): Leaderboards.LeaderboardInfoResult {
        // Both values are read before the try through ?. chains, so a null leaderboard or a
        // missing fragment leaves them null instead of throwing.
        val type = leaderboard?.__typename
        val totalPlayerEntries = leaderboard?.onNGPLeaderboard?.totalPlayerEntries

        try {
            when (type) {
                // The model's name comes from the response, not from the leaderboardName the
                // caller passed in.
                NGPLeaderboard.leaderboardType.name -> {
                    // A Leaderboard without totalPlayerEntries returns no info at all rather than a
                    // partial model.
                    return if (totalPlayerEntries == null) {
                        Leaderboards.LeaderboardInfoResult(null, LeaderboardStatus.ERROR_UNKNOWN)
                    } else {
                        // onNGPLeaderboard is non-null here because totalPlayerEntries was read through
                        // it.
                        Leaderboards.LeaderboardInfoResult(
                            LeaderboardInfoImpl(
                                leaderboard!!.onNGPLeaderboard!!
                                    .name,
                                totalPlayerEntries
                            ),
                            LeaderboardStatus.OK
                        )
                    }
                }
                // Not-found at the leaderboard level means no leaderboard exists under the
                // requested name.
                NGPLeaderboard_NotFoundError.alias.name -> {
                    return Leaderboards.LeaderboardInfoResult(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD
                    )
                }
                else -> {
                    // Unrecognised typenames are logged with their raw value before ERROR_UNKNOWN
                    // is returned.
                    Log.e(tag, "Unknown typename: $type")
                    return Leaderboards.LeaderboardInfoResult(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN
                    )
                }
            }
        } catch (ex: ApolloException) {
            // An ApolloException raised inside the try becomes ERROR_INTERNAL with null info.
            // Exceptions from the query call in execute do not pass through this catch.
            Log.e(tag, "ApolloException ${ex.localizedMessage}")
            return Leaderboards.LeaderboardInfoResult(null, LeaderboardStatus.ERROR_INTERNAL)
        }
    }
}
