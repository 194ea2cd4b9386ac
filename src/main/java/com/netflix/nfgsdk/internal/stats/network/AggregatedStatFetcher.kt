package com.netflix.nfgsdk.internal.stats.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery as GetStatValueQuery
import com.netflix.nfgsdk.internal.graphql.data.type.GameStatValue
import com.netflix.nfgsdk.internal.graphql.data.type.StatValueNotFoundError
import com.netflix.nfgsdk.internal.graphql.data.type.UnknownStatError
import com.netflix.nfgsdk.internal.stats.StatsMapper
import kotlinx.coroutines.runBlocking

class AggregatedStatFetcher(private val userAgent: UserAgent) {
    fun userAgent(): UserAgent {
        return userAgent
    }

    /**
     * Blocks the calling thread until the query finishes; ApolloException becomes an error result,
     * while other exceptions propagate.
     */
    fun fetchAggregatedStat(statName: String): Stats.AggregatedStatResult = runBlocking {
        // Declared outside the try so the catch can still inspect its errors after
        // dataAssertNoErrors throws.
        var response: ApolloResponse<GetStatValueQuery.Data>? = null
        try {
            val query = GetStatValueQuery(statName)
            response = userAgent().graphQLClient().executeQuery(query)
            // A null statValue maps to ERROR_UNKNOWN.
            return@runBlocking response.dataAssertNoErrors.statValue()?.let { data ->
                when (data.typename()) {
                    GameStatValue.type.name -> {
                        val polarisStat = data.fragments().aggregatedStat()
                        val value = (polarisStat?.value() as Number).toLong()
                        val stat = AggregatedStat(polarisStat.name(), value)
                        StatsMapper.successResult(StatsStatus.OK, stat)
                    }
                    UnknownStatError.type.name ->
                        StatsMapper.errorResult(StatsStatus.ERROR_UNKNOWN_STAT)
                    StatValueNotFoundError.type.name ->
                        StatsMapper.errorResult(StatsStatus.ERROR_STAT_VALUE_NOT_FOUND)
                    else ->
                        StatsMapper.errorResult(StatsStatus.ERROR_UNKNOWN)
                }
            } ?: StatsMapper.errorResult(StatsStatus.ERROR_UNKNOWN)
        } catch (e: ApolloException) {
            // Network failures are checked first, before any GraphQL errors on the response.
            return@runBlocking if (e is ApolloNetworkException) {
                StatsMapper.errorResult(StatsStatus.ERROR_NETWORK)
            } else {
                // A GraphQL error flagged as UNAVAILABLE is reported as ERROR_UNAVAILABLE
                response?.let {
                    // Any one error whose errorType extension equals UNAVAILABLE is enough.
                    if (it.hasErrors()) {
                        it.errors?.firstOrNull { error ->
                            val errorType = error.extensions?.get("errorType")
                            errorType == "UNAVAILABLE"
                        }
                    } else {
                        null
                    }
                }?.let {
                    return@runBlocking StatsMapper.errorResult(StatsStatus.ERROR_UNAVAILABLE)
                }
                // This is reached when there is no response or no error is flagged UNAVAILABLE.
                StatsMapper.errorResult(StatsStatus.ERROR_UNKNOWN)
            }
        }
    }
}
