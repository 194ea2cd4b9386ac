/*
 * Sends a batch of stored stats as a single GraphQL mutation for a profile and turns the reply
 * into per-stat submit results. The mutation inputs are built once, at construction, from each
 * stat's name, value and uniqueKey. submitStats blocks while the client runs the mutation, then
 * mapResults pairs each reply entry with the stat at the same index. Client failures become a
 * StatsException carrying a network, unavailable or internal status.
 */
package com.netflix.nfgsdk.internal.stats.request

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.data.graphql.request.policy.FetchPolicy
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPStat_UnknownStatDefinitionError
import com.netflix.nfgsdk.internal.graphql.data.types.NGPStat_ArchivedStatDefinitionError
import com.netflix.nfgsdk.internal.graphql.data.types.SubmitStatValueInput as StatInput
import com.netflix.nfgsdk.internal.graphql.data.types.SubmitStatValueSuccess
import com.netflix.nfgsdk.internal.stats.StatsException
import com.netflix.nfgsdk.internal.stats.StatsUtils
import com.netflix.nfgsdk.internal.stats.db.Stat
import kotlinx.coroutines.runBlocking
import w0.*

internal class SubmitStatBatchRequest(
    private val userAgent: UserAgent,
    private val statsList: List<Stat>,
    private val profileGuid: String?
) : StatsRequest {

    // Inputs keep the order of statsList, and mapResults depends on this when it pairs reply
    // entries with stats by index.
    private val statInputs = statsList.map {
        StatInput(
            it.name,
            it.value,
            it.uniqueKey
        )
    }
    // The mutation is created once per request object and reused by each submitStats call.
    val event = SubmitStatsBatchMutation(statInputs)

    override fun submitStats(): List<Stats.SubmitStatResult> {
        // Declared outside the try so the catch block can still inspect a response that was
        // assigned before a later step threw.
        var nfgResponse: d_2<SubmitStatsBatchMutation.Data>? = null

        // runBlocking makes the call synchronous, so the calling thread waits for the whole
        // mutation and the mapping.
        return runBlocking {
            Log.d(TAG, "executing SubmitStatsBatchRequest")
            statsList.forEach {
                Log.d(TAG, it.toString())
            }

            try {
                nfgResponse = userAgent.graphQLClient().submitEvent(
                    event,
                    FetchPolicy.NORMAL,
                    profileGuid
                )

                val splitEvent = nfgResponse!!.a()
                // The result list may be null, and mapResults treats that like a size mismatch.
                mapResults(splitEvent.ngpStat_submitStatValues)
            } catch (e: ApolloException) {
                Log.e(TAG, "ApolloException ${e.localizedMessage}")
                // Any Apollo failure that is neither a network error nor flagged UNAVAILABLE is
                // reported as ERROR_INTERNAL.
                var errorStatus = StatsStatus.ERROR_INTERNAL

                if (e is ApolloNetworkException) {
                    // no connectivity
                    errorStatus = StatsStatus.ERROR_NETWORK
                } else {
                    // Only runs when a response was received. The first entry in its d list whose
                    // a() map has errorType UNAVAILABLE switches the status to ERROR_UNAVAILABLE.
                    nfgResponse?.d?.takeIf { it.isNotEmpty() }?.let { error ->
                        error.firstOrNull { !it.a().isNullOrEmpty() && it.a()!!["errorType"] == "UNAVAILABLE" }
                            ?.run { errorStatus = StatsStatus.ERROR_UNAVAILABLE }
                    }
                }

                // The Apollo exception is kept as the cause. Exceptions of other types are not
                // caught here and propagate unwrapped.
                throw StatsException(
                    errorStatus,
                    "SubmitStatsBatchRequest threw an exception", e
                )
            }
        }
    }

    private fun mapResults(
        nfgStatResults: List<SubmitStatsBatchMutation.NgpStat_submitStatValue>?
    ): List<Stats.SubmitStatResult> {
        // Index pairing is only trusted when the lengths match. For example, 3 stats with 2
        // results marks all 3 stats ERROR_INTERNAL.
        if (nfgStatResults == null || nfgStatResults.size != statsList.size) {
            Log.e(
                TAG,
                "Result list size ${nfgStatResults?.size} does not match input list size ${statsList.size}"
            )
            return StatsUtils.submitAll(
                StatsStatus.ERROR_INTERNAL, statsList
            )
        }

        // Each iteration adds exactly one result, so the output has the same length and order as
        // statsList.
        return ArrayList<Stats.SubmitStatResult>().apply {
            for (idx in statsList.indices) {
                val nfgStatResult = nfgStatResults[idx]
                val typeName = nfgStatResult.__typename

                // The branch is chosen by comparing __typename with names taken from the generated
                // GraphQL types.
                if (typeName == SubmitStatValueSuccess.type().name) {
                    val nfgAggregatedStat = nfgStatResult.statOutcome.onNGPStat_SubmitStatValueSuccess

                    // The aggregated value goes through Number.toLong, so a fractional value such
                    // as 12.7 becomes 12.
                    val aggregatedStat = AggregatedStat(
                        nfgAggregatedStat?.statDefinitionName!!,
                        (nfgAggregatedStat?.aggregatedStatValue as Number).toLong()
                    )

                    // A success result carries the submitted stat together with the server's
                    // aggregated total.
                    add(
                        StatsUtils.submitItem(
                            StatsStatus.OK,
                            StatsUtils.toStatItem(statsList[idx]),
                            aggregatedStat
                        )
                    )
                } else if (typeName == NGPStat_UnknownStatDefinitionError.statDefinitionError.name) {
                    add(
                        StatsUtils.submitItem(
                            StatsStatus.ERROR_UNKNOWN_STAT,
                            StatsUtils.toStatItem(statsList[idx])
                        )
                    )
                } else if (typeName == NGPStat_ArchivedStatDefinitionError.alias.name) {
                    add(
                        StatsUtils.submitItem(
                            StatsStatus.ERROR_ARCHIVED_STAT,
                            StatsUtils.toStatItem(statsList[idx])
                        )
                    )
                } else {
                    // An unrecognised type is logged and still yields an ERROR_UNKNOWN entry,
                    // which keeps the output aligned with the input.
                    Log.e(TAG, "Unknown typename: ${nfgStatResult.__typename}")
                    add(
                        StatsUtils.submitItem(
                            StatsStatus.ERROR_UNKNOWN,
                            StatsUtils.toStatItem(statsList[idx])
                        )
                    )
                }
            }
        }
    }

    companion object {
        private const val TAG = "nf_SubmitStatBatchRequest"
    }
}
