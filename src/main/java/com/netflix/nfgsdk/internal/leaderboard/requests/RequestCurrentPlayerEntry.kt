package com.netflix.nfgsdk.internal.leaderboard.requests

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery as CurrentPlayerEntryQuery
import com.netflix.nfgsdk.internal.graphql.data.type.Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntryNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardNotFound
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardEntryModel

/**
 * Fetches the current player's own entry on one leaderboard and maps each response typename to a
 * status.
 */
class RequestCurrentPlayerEntry(
    private val leaderboardName: String,
    private val userAgent: UserAgent
) {
    private val tag = "nf_leaderboard_RequestCurrentPlayerEntry"

    suspend fun fetchEntry(): Leaderboards.LeaderboardEntryResult {
        val query = CurrentPlayerEntryQuery(leaderboardName)
        // Anything execute throws reaches the caller, because the ApolloException handler in
        // parseEntry covers only parsing.
        val response = userAgent
            .graphQLClient
            .execute(query)

        return parseEntry(response.data.leaderboard)
    }

    /**
     * A null leaderboard gives a null typename and falls into the final else branch, which returns
     * ERROR_UNKNOWN.
     */
    private fun parseEntry(leaderboard: CurrentPlayerEntryQuery.Leaderboard?): Leaderboards.LeaderboardEntryResult {
        try {
            val type = leaderboard?.__typename

            when (type) {
                Leaderboard.type.name -> {
                    // leaderboard is non-null here because its typename matched.
                    val entry = leaderboard!!.onLeaderboard?.currentPlayerEntry

                    when (val entryType = entry?.__typename) {
                        LeaderboardEntry.type.name -> {
                            // entry is non-null because its typename matched. A missing entry
                            // fragment still yields ERROR_UNKNOWN.
                            val details = entry!!.onLeaderboardEntry ?: return Leaderboards.LeaderboardEntryResult(
                                null,
                                LeaderboardStatus.ERROR_UNKNOWN
                            )

                            // The avatar URL may be null, while rank, position and handle are
                            // passed on as read.
                            return Leaderboards.LeaderboardEntryResult(
                                LeaderboardEntryModel(
                                    details.rank,
                                    details.position,
                                    LeaderboardResultMapper.parseLong(details.score),
                                    details.profile.playerIdentity.handle,
                                    details.profile.playerIdentity.avatar?.image?.url
                                ),
                                LeaderboardStatus.OK
                            )
                        }
                        // A missing entry is reported apart from a missing leaderboard, which gets
                        // ERROR_UNKNOWN_LEADERBOARD.
                        LeaderboardEntryNotFound.type.name -> {
                            return Leaderboards.LeaderboardEntryResult(
                                null,
                                LeaderboardStatus.ERROR_ENTRY_NOT_FOUND
                            )
                        }
                        else -> {
                            Log.e(tag, "Unknown typename: $entryType")
                            return Leaderboards.LeaderboardEntryResult(
                                null,
                                LeaderboardStatus.ERROR_UNKNOWN
                            )
                        }
                    }
                }
                LeaderboardNotFound.type.name -> {
                    return Leaderboards.LeaderboardEntryResult(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD
                    )
                }
                else -> {
                    Log.e(tag, "Unknown typename: $type")
                    return Leaderboards.LeaderboardEntryResult(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN
                    )
                }
            }
        } catch (ex: ApolloException) {
            Log.e(tag, "ApolloException ${ex.localizedMessage}")
            return Leaderboards.LeaderboardEntryResult(null, LeaderboardStatus.ERROR_INTERNAL)
        }
    }
}
