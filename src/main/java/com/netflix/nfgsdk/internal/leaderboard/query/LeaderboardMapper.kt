package com.netflix.nfgsdk.internal.leaderboard.query

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.EntriesQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.ResourceInfo
import com.netflix.nfgsdk.internal.graphql.data.fragment.ResourceLocation
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorReporterTypeNames
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardTypeNames
import com.netflix.nfgsdk.internal.graphql.data.type.LocalLoggerTypeNames
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSourceTypeNames
import com.netflix.nfgsdk.internal.graphql.data.type.SequenceTypeNames
import com.netflix.nfgsdk.internal.leaderboard.model.MappedData
import com.netflix.nfgsdk.internal.leaderboard.model.MappedEntry
import com.netflix.nfgsdk.internal.leaderboard.model.MappedResult

class LeaderboardMapper {

    companion object Mapper {

        // Runs the mapping function only when the outer typename is the leaderboard type.
        private fun resolve(typeName: String?, function: () -> MappedResult): MappedResult {
            val result: MappedResult = when {
                // Only this branch runs the mapping function; the other branches never touch the
                // node.
                typeName == LeaderboardTypeNames.TYPE.value -> {
                    function.invoke()
                }
                // A null typename never matches either branch and falls through to ERROR_UNKNOWN.
                typeName == LocalLoggerTypeNames.UNKNOWN_LEADERBOARD_TYPE.value -> {
                    MappedResult(status = LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD)
                }
                else -> {
                    Log.e("nf_leaderboard_utils", "Unknown typename: ${typeName}")
                    MappedResult(status = LeaderboardStatus.ERROR_UNKNOWN)
                }
            }
            return result
        }

        /**
         * Only ApolloException becomes ERROR_INTERNAL; any other exception, such as the one from
         * toLongValue, reaches the caller.
         */
        private fun guard(typeName: String?, function: () -> MappedResult): MappedResult {
            val result: MappedResult = try {
                resolve(typeName, function).also { result ->
                    Log.d("nf_leaderboard_utils", "result $result")
                }
            } catch (e: ApolloException) {
                Log.e("nf_leaderboard_utils", "ApolloException ${e.localizedMessage}")
                MappedResult(status = LeaderboardStatus.ERROR_INTERNAL)
            }
            return result
        }

        fun mapNode(typeName: String?, node: EntriesQuery.Node?): MappedResult {
            return guard(typeName) {
                var result: MappedResult = when {
                    // A null node has a null typename and lands in the else branch.
                    node?.typename == ErrorReporterTypeNames.TYPE.value -> {
                        mapLocation(node.fragment)
                    }
                    node?.typename == SequenceTypeNames.NOT_FOUND_TYPE.value -> {
                        MappedResult(status = LeaderboardStatus.ERROR_ENTRY_NOT_FOUND)
                    }
                    else -> {
                        Log.e("nf_leaderboard_utils", "Unknown typename: ${node?.typename}")
                        MappedResult(status = LeaderboardStatus.ERROR_UNKNOWN)
                    }
                }
                result
            }
        }

        fun mapLocationResult(typeName: String?, type: ResourceLocation?): MappedResult {
            return guard(typeName) { mapLocation(type) }
        }

        /**
         * Only ApolloNetworkException becomes ERROR_NETWORK; any other Throwable becomes
         * ERROR_INTERNAL, though the log always says ApolloException.
         */
        fun mapException(exception: Throwable): LeaderboardStatus {
            Log.e("nf_leaderboard_utils", "ApolloException ${exception.localizedMessage}")
            return when (exception) {
                is ApolloNetworkException -> LeaderboardStatus.ERROR_NETWORK
                else -> LeaderboardStatus.ERROR_INTERNAL
            }
        }

        private fun mapEntries(list: List<ResourceLocation.Entry>?): List<LeaderboardEntry> {
            // Entries whose node has any other typename are dropped, and a null list gives an
            // empty list.
            return list?.filter {
                it.node.typename == LoggingSourceTypeNames.ENTRY_TYPE.value
            }?.map {
                it.node.entry.let {
                    MappedEntry(
                        it.rank,
                        it.count,
                        toLongValue(it.timestamp),
                        it.info.detail.title,
                        it.info.detail.fields?.link?.label
                    )
                }
            } ?: emptyList()
        }

        // Converts the first argument to a Long; throws if it is not a number.
        fun toLongValue(vararg any: Any): Long {
            // With no arguments, first() throws NoSuchElementException.
            val type: Any? = any.first()
            if (type is Number) { return type.toLong() }
            // This is a plain Exception, so guard does not catch it and the whole mapping fails.
            throw Exception("not a number")
        }

        private fun mapLocation(type: ResourceLocation?): MappedResult {
            // A missing resource still yields status OK, with null name and label and both flags
            // false.
            val resourceInfo: ResourceInfo? = type?.info?.resource
            return MappedResult(
                status = LeaderboardStatus.OK,
                data = MappedData(
                    resourceInfo?.name,
                    resourceInfo?.label,
                    resourceInfo?.enabled ?: false,
                    resourceInfo?.visible ?: false,
                        mapEntries(type?.entries)
                )
            )
        }
    }
}
