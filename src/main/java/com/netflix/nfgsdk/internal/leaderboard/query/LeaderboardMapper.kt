/*
 * Maps leaderboard GraphQL response data to LeaderboardEntriesResponse values. The public mappers
 * mapNode and mapLocationResult hand the outer typename and a lambda to guard, which calls
 * resolve. resolve runs the lambda only for the leaderboard typename and otherwise returns an
 * unknown-leaderboard or unknown status. guard turns any ApolloException into ERROR_INTERNAL. Each
 * lambda ends in mapLocation, which builds an OK page from the page info and the filtered edges.
 * toStatus separately maps a thrown error to a network or internal status.
 */
package com.netflix.nfgsdk.internal.leaderboard.query

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery as EntriesQuery
import com.netflix.nfgsdk.internal.graphql.data.b.NgpLeaderboardEntryNotFoundErrorType
import com.netflix.nfgsdk.internal.graphql.data.b.NgpLeaderboardEntryType
import com.netflix.nfgsdk.internal.graphql.data.fragment.PageInfo as ResourceInfo
import com.netflix.nfgsdk.internal.graphql.data.fragment.Request.LeaderboardEntries as ResourceLocation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.types.LeaderboardEntriesConnection
import com.netflix.nfgsdk.internal.graphql.data.types.NGPLeaderboard_NotFoundError
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardPageImpl as MappedData
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardEntryImpl as MappedEntry
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardEntriesResponse as MappedResult

class LeaderboardMapper {

    /**
     * Because these members sit in a named companion object, callers use them as
     * LeaderboardMapper.mapNode without creating an instance.
     */
    companion object Mapper {

        // Runs the mapping function only when the outer typename is the leaderboard type.
        private fun resolve(typeName: String?, function: () -> MappedResult): MappedResult {
            val result: MappedResult = when {
                typeName == NGPLeaderboard.leaderboardType.name -> {
                    function.invoke()
                }
                typeName == NGPLeaderboard_NotFoundError.alias.name -> {
                    MappedResult(status = LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD)
                }
                else -> {
                    // A null outer typename also reaches this branch, where it is logged as
                    // "Unknown typename: null".
                    Log.e("nf_leaderboard_utils", "Unknown typename: ${typeName}")
                    MappedResult(status = LeaderboardStatus.ERROR_UNKNOWN)
                }
            }
            return result
        }

        private fun guard(typeName: String?, function: () -> MappedResult): MappedResult {
            val result: MappedResult = try {
                // Only ApolloException is caught. Other throws from the lambda, such as the plain
                // Exception from toLongValue, reach the caller.
                resolve(typeName, function).also { result ->
                    Log.d("nf_leaderboard_utils", "result $result")
                }
            } catch (e: ApolloException) {
                Log.e("nf_leaderboard_utils", "ApolloException ${e.localizedMessage}")
                MappedResult(status = LeaderboardStatus.ERROR_INTERNAL)
            }
            return result
        }

        fun mapNode(typeName: String?, node: EntriesQuery.PlayerCentricEntries?): MappedResult {
            return guard(typeName) {
                var result: MappedResult = when {
                    // This inner typename check runs only after resolve has matched the outer
                    // leaderboard typename, so both levels must match before any entries are
                    // mapped.
                    node?.__typename == LeaderboardEntriesConnection.type().name -> {
                        mapLocation(node.leaderboardEntries)
                    }
                    node?.__typename == NgpLeaderboardEntryNotFoundErrorType.get().name -> {
                        MappedResult(status = LeaderboardStatus.ERROR_ENTRY_NOT_FOUND)
                    }
                    else -> {
                        Log.e("nf_leaderboard_utils", "Unknown typename: ${node?.__typename}")
                        MappedResult(status = LeaderboardStatus.ERROR_UNKNOWN)
                    }
                }
                result
            }
        }

        /**
         * Used when the caller already holds the entries connection, so only the outer typename is
         * checked before mapLocation runs.
         */
        fun mapLocationResult(typeName: String?, type: ResourceLocation?): MappedResult {
            return guard(typeName) { mapLocation(type) }
        }

        /**
         * Logs the message, then sorts the error by type: ApolloNetworkException gives
         * ERROR_NETWORK and any other Throwable gives ERROR_INTERNAL.
         */
        fun toStatus(exception: Throwable): LeaderboardStatus {
            Log.e("nf_leaderboard_utils", "ApolloException ${exception.localizedMessage}")
            return when (exception) {
                is ApolloNetworkException -> LeaderboardStatus.ERROR_NETWORK
                else -> LeaderboardStatus.ERROR_INTERNAL
            }
        }

        private fun mapEntries(list: List<ResourceLocation.Edge>?): List<LeaderboardEntry> {
            // Edges whose node is not an entry are dropped, so five edges that include one other
            // node type yield four entries. A null list yields an empty list.
            return list?.filter {
                it.node.__typename == NgpLeaderboardEntryType.get().name
            }?.map {
                // The handle is null when the public identity or its handle is absent, while the
                // stat value must be numeric or the whole mapping throws.
                it.node.leaderboardEntry.let {
                    MappedEntry(
                        it.position,
                        it.rank,
                        toLongValue(it.statValue),
                        it.player.publicUser.id,
                        it.player.publicUser.publicIdentity?.handle?.fullHandle
                    )
                }
            } ?: emptyList()
        }

        // Converts the first argument to a Long; throws if it is not a number.
        fun toLongValue(vararg any: Any): Long {
            // Only the first vararg element is read, so a call with no arguments throws from
            // first(). A Double stat of 12.7 becomes 12, because toLong truncates.
            val type: Any? = any.first()
            if (type is Number) { return type.toLong() }
            throw Exception("not a number")
        }

        private fun mapLocation(type: ResourceLocation?): MappedResult {
            // A missing page info still yields status OK, with null cursors and both flags false.
            val resourceInfo: ResourceInfo? = type?.pageInfo?.pageInfo
            // The status stays OK even when type itself is null, which gives null cursors and an
            // empty entry list.
            return MappedResult(
                status = LeaderboardStatus.OK,
                page = MappedData(
                    resourceInfo?.startCursor,
                    resourceInfo?.endCursor,
                    resourceInfo?.hasNextPage ?: false,
                    resourceInfo?.hasPreviousPage ?: false,
                        mapEntries(type?.edges)
                )
            )
        }
    }
}
