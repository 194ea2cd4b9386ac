/*
 * Asks the GraphQL server whether one handle is free and returns a status with an optional alert.
 * The query is built once from the handle. checkAvailability maps the reply's typename to a status
 * and turns any ApolloException into an error status instead of throwing it.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.shouldSample as CheckHandleAvailabilityQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.b.UPIHandleAvailable as HandleAvailable
import com.netflix.nfgsdk.internal.graphql.data.types.UPIHandleUnavailableError as HandleUnavailable
import com.netflix.nfgsdk.internal.playeridentity.HandleStatus as HandleAvailabilityStatus

internal class CheckHandleAvailabilityRequest(
    private val userAgent: UserAgent,
    private val handle: String
) {
    private val query = CheckHandleAvailabilityQuery(handle)

    data class Result(val status: HandleAvailabilityStatus, val alert: AlertFields?)

    suspend fun checkAvailability(): Result {
        // This is declared outside the try so the catch can read the server errors. It stays null
        // if the query call itself throws.
        var response: ApolloResponse<CheckHandleAvailabilityQuery.Data>? = null
        try {
            response = userAgent.graphQLClient().query(query)

            // dataAssertNoErrors throws when the reply carries errors, which sends such replies to
            // the catch with response already set.
            val node = response.dataAssertNoErrors.upiHandleAvailability
            return when (node?.__typename) {
                HandleAvailable.type.name -> Result(HandleAvailabilityStatus.Ok, null)
                // The typename match means node is non-null here, but the alert may still be null.
                HandleUnavailable.alias.name -> Result(HandleAvailabilityStatus.UnavailableError, node!!.onUPIHandleUnavailableError?.alert?.alertFields)
                else -> {
                    Log.e("nf_CheckHandleAvailabilityRequest", "Unknown typename: ${node?.__typename}")
                    Result(HandleAvailabilityStatus.Unknown, null)
                }
            }
        } catch (apolloException: ApolloException) {
            Log.e("nf_CheckHandleAvailabilityRequest", "ApolloException ${apolloException.localizedMessage}")

            var status = HandleAvailabilityStatus.ServerInternalError
            // A network failure takes precedence over any server errors. Otherwise
            // ServerInternalError stays unless some error has extensions errorType "UNAVAILABLE".
            if (apolloException is ApolloNetworkException) {
                status = HandleAvailabilityStatus.NetworkError
            }
            else if (response?.errors != null && response.errors!!.isNotEmpty() &&
                     response.errors!!.any { error -> error.extensions?.get("errorType") == "UNAVAILABLE" }) {
                status = HandleAvailabilityStatus.ServerUnavailableError
            }

            return Result(status, null)
        }
    }

    companion object
}
