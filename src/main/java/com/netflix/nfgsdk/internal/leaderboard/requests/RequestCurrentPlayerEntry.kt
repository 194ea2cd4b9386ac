/*
 * Fetches the current player's own entry on one named leaderboard and turns the GraphQL union
 * response into a LeaderboardEntryResult. execute builds the query, runs it through the
 * UserAgent's GraphQL client and hands the ngpLeaderboard field to parseEntry. parseEntry branches
 * twice: first on the leaderboard's typename, then on the typename of the player's entry. Only a
 * found entry with details yields status OK, and every other outcome returns a null entry with a
 * status naming the case.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery as CurrentPlayerEntryQuery
import com.netflix.nfgsdk.internal.graphql.data.b.NgpLeaderboardEntryNotFoundErrorType
import com.netflix.nfgsdk.internal.graphql.data.b.NgpLeaderboardEntryType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.types.NGPLeaderboard_NotFoundError
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardEntryImpl
import com.netflix.nfgsdk.internal.leaderboard.query.LeaderboardMapper

/**
 * Holds one request's inputs and no other state, so each execute call sends a fresh query.
 */
class CurrentPlayerEntryRequest(
    private val leaderboardName: String,
    private val userAgent: UserAgent
) {
    private val tag = "nf_leaderboard_RequestCurrentPlayerEntry"

    /**
     * Apollo's dataAssertNoErrors throws when the response carries GraphQL errors, and that
     * happens here before parseEntry and its try block are entered.
     */
    suspend fun execute(): Leaderboards.LeaderboardEntryResult {
        val query = CurrentPlayerEntryQuery(leaderboardName)
        val response = userAgent
            .graphQLClient()
            .execute(query)

        return parseEntry(response.dataAssertNoErrors.ngpLeaderboard)
    }

    private fun parseEntry(leaderboard: CurrentPlayerEntryQuery.NgpLeaderboard?): Leaderboards.LeaderboardEntryResult {
        try {
            // With the ?. call, a null leaderboard yields a null type instead of an exception.
            val type = leaderboard?.__typename

            when (type) {
                NGPLeaderboard.leaderboardType.name -> {
                    // The !! relies on the matching typename having been read from a non-null
                    // leaderboard. onNGPLeaderboard is the inline-fragment data filled only when
                    // the union resolved to a leaderboard, and a missing entry leaves entryType
                    // null.
                    val entry = leaderboard!!.onNGPLeaderboard?.currentPlayerEntry

                    when (val entryType = entry?.__typename) {
                        NgpLeaderboardEntryType.get().name -> {
                            // An entry typed as a leaderboard entry but lacking its
                            // leaderboardEntry details is reported as unknown, not as not found.
                            val details = entry!!.leaderboardEntry ?: return Leaderboards.LeaderboardEntryResult(
                                null,
                                LeaderboardStatus.ERROR_UNKNOWN
                            )

                            // The handle may be null; position, rank, score and player id are passed
                            // on as read.
                            return Leaderboards.LeaderboardEntryResult(
                                LeaderboardEntryImpl(
                                    details.position,
                                    details.rank,
                                    LeaderboardMapper.toLongValue(details.statValue),
                                    details.player.publicUser.id,
                                    details.player.publicUser.publicIdentity?.handle?.fullHandle
                                ),
                                LeaderboardStatus.OK
                            )
                        }
                        // Here the leaderboard itself exists but holds no entry for this player,
                        // which is kept apart from ERROR_UNKNOWN_LEADERBOARD below.
                        NgpLeaderboardEntryNotFoundErrorType.get().name -> {
                            return Leaderboards.LeaderboardEntryResult(
                                null,
                                LeaderboardStatus.ERROR_ENTRY_NOT_FOUND
                            )
                        }
                        else -> {
                            // Unrecognised or null entry typenames are logged with their raw
                            // value, then reported as ERROR_UNKNOWN.
                            Log.e(tag, "Unknown typename: $entryType")
                            return Leaderboards.LeaderboardEntryResult(
                                null,
                                LeaderboardStatus.ERROR_UNKNOWN
                            )
                        }
                    }
                }
                // A not-found typename at the leaderboard level means the requested name matched
                // no leaderboard.
                NGPLeaderboard_NotFoundError.alias.name -> {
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
            // Any ApolloException thrown while mapping becomes ERROR_INTERNAL with a null entry.
            // Other exception types are not caught here.
            Log.e(tag, "ApolloException ${ex.localizedMessage}")
            return Leaderboards.LeaderboardEntryResult(null, LeaderboardStatus.ERROR_INTERNAL)
        }
    }
}
