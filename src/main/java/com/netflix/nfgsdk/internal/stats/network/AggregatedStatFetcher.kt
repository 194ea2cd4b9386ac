/*
 * Fetches one aggregated stat by GraphQL and blocks the calling thread in runBlocking until the
 * answer arrives, then maps every outcome to an AggregatedStatResult through StatsUtils.aggregate.
 * The payload's typename picks the status: success gives OK with the value, known error types
 * their own status, and anything else or a missing payload gives ERROR_UNKNOWN. An ApolloException
 * is split into network failure, a GraphQL error marked UNAVAILABLE, or ERROR_UNKNOWN.
 */
package com.netflix.nfgsdk.internal.stats.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery as GetStatValueQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NGPStat_UnknownStatDefinitionError
import com.netflix.nfgsdk.internal.graphql.data.types.NGPStat_StatValueNotFoundError
import com.netflix.nfgsdk.internal.graphql.data.types.NGPStat_StatValueSuccess
import com.netflix.nfgsdk.internal.stats.StatsUtils
import kotlinx.coroutines.runBlocking

class AggregatedStatFetcher(private val userAgent: UserAgent) {
    fun userAgent(): UserAgent {
        return userAgent
    }

    fun getAggregatedStat(statName: String): Stats.AggregatedStatResult = runBlocking {
        // Declared outside the try so the catch can read GraphQL errors when the query returned
        // but dataAssertNoErrors threw; it stays null if executeQuery itself threw.
        var response: ApolloResponse<GetStatValueQuery.Data>? = null
        try {
            val query = GetStatValueQuery(statName)
            response = userAgent().graphQLClient().executeQuery(query)
            // dataAssertNoErrors throws an ApolloException when the response carries errors; a
            // null stat payload falls to the ERROR_UNKNOWN after the let.
            return@runBlocking response.dataAssertNoErrors.ngpStat_aggregatedStatValue?.let { data ->
                when (data.__typename) {
                    NGPStat_StatValueSuccess.alias.name -> {
                        val polarisStat = data.aggregatedStatOutcome.onNGPStat_StatValueSuccess
                        // A numeric value of any type is widened to Long, so 42 or 42.0 both
                        // become 42L.
                        val value = (polarisStat?.aggregatedStatValue as Number).toLong()
                        val stat = AggregatedStat(polarisStat.statDefinitionName, value)
                        StatsUtils.aggregate(StatsStatus.OK, stat)
                    }
                    NGPStat_UnknownStatDefinitionError.statDefinitionError.name ->
                        StatsUtils.aggregate(StatsStatus.ERROR_UNKNOWN_STAT)
                    NGPStat_StatValueNotFoundError.alias.name ->
                        StatsUtils.aggregate(StatsStatus.ERROR_STAT_VALUE_NOT_FOUND)
                    else ->
                        StatsUtils.aggregate(StatsStatus.ERROR_UNKNOWN)
                }
            } ?: StatsUtils.aggregate(StatsStatus.ERROR_UNKNOWN)
        } catch (e: ApolloException) {
            // Network failures are checked first and never reach the response inspection.
            return@runBlocking if (e is ApolloNetworkException) {
                StatsUtils.aggregate(StatsStatus.ERROR_NETWORK)
            } else {
                // A GraphQL error flagged as UNAVAILABLE is reported as ERROR_UNAVAILABLE
                response?.let {
                    if (it.hasErrors()) {
                        // One error whose extensions map has errorType "UNAVAILABLE" is enough,
                        // even if other errors differ.
                        it.errors?.firstOrNull { error ->
                            val errorType = error.extensions?.get("errorType")
                            errorType == "UNAVAILABLE"
                        }
                    } else {
                        null
                    }
                }?.let {
                    // Returning from runBlocking here skips the ERROR_UNKNOWN fallback below.
                    return@runBlocking StatsUtils.aggregate(StatsStatus.ERROR_UNAVAILABLE)
                }
                // Reached when no response was received, it had no errors, or none was marked
                // UNAVAILABLE.
                StatsUtils.aggregate(StatsStatus.ERROR_UNKNOWN)
            }
        }
    }
}
