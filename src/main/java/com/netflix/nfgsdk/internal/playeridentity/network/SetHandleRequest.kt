/*
 * Sends the set-handle mutation through the user agent's GraphQL client and turns the reply into a
 * Result holding a status, the returned handle and an alert. execute picks the payload's branch by
 * its __typename. Success yields the handle, and each of the three error types yields its alert
 * fields. Any other typename gives Unknown. Apollo exceptions become NetworkError,
 * ServerUnavailableError when a response error is tagged UNAVAILABLE, or ServerInternalError
 * otherwise.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.b.UPISetHandleSuccess as SetHandleSuccess
import com.netflix.nfgsdk.internal.graphql.data.types.UPIHandleUnavailableError as SetHandleUnavailableError
import com.netflix.nfgsdk.internal.graphql.data.types.UPIHandleModerationError as SetHandleModerationError
import com.netflix.nfgsdk.internal.graphql.data.types.UPIHandleValidationError as SetHandleValidationError
import com.netflix.nfgsdk.internal.graphql.data.UpiSetHandleMutation as SetHandleMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.HandleStatus as SetHandleStatus
import com.apollographql.apollo3.api.ApolloResponse

internal class SetHandleRequest(private val userAgent: UserAgent, private val handle: String) {

    /**
     * Built once from the constructor's handle, so every execute call on this instance sends the
     * same value.
     */
    private val mutation = SetHandleMutation(handle)

    /**
     * handle is filled only for Ok. alert is filled only for the three error statuses, and even
     * then it is null when the payload lacks an alert.
     */
    data class Result(val status: SetHandleStatus, val handle: SetHandleMutation.Handle?,
                      val alert: AlertFields?)

    suspend fun execute(): Result {
        var apiResponse: ApolloResponse<SetHandleMutation.Data>? = null
        try {
            apiResponse = userAgent.graphQLClient().execute(mutation)
            // Server errors throw here, after apiResponse is set, so the catch can read them.
            val result = apiResponse.dataAssertNoErrors.upiSetHandle
            // A null upiSetHandle gives a null typename, which falls through to the else branch
            // and returns Unknown.
            when (result?.__typename) {
                SetHandleSuccess.type.name -> {
                    // Still reports Ok even if the success fragment carries no handle, in which
                    // case handle is null.
                    val id = result!!.onUPISetHandleSuccess?.handle
                    return Result(SetHandleStatus.Ok, id, null)
                }
                SetHandleModerationError.alias.name -> {
                    return Result(SetHandleStatus.ModerationError, null, result!!.onUPIHandleModerationError?.alert?.alertFields)
                }
                SetHandleUnavailableError.alias.name -> {
                    return Result(SetHandleStatus.UnavailableError, null, result!!.onUPIHandleUnavailableError?.alert?.alertFields)
                }
                SetHandleValidationError.alias.name -> {
                    return Result(SetHandleStatus.ValidationError, null, result!!.onUPIHandleValidationError?.alert?.alertFields)
                }
                else -> {
                    Log.error(TAG, "Unknown typename: ${result?.__typename}")
                    return Result(SetHandleStatus.Unknown, null, null)
                }
            }
        } catch (e: ApolloException) {
            // Only ApolloException is caught here, and any other exception propagates to the
            // caller.
            Log.error(TAG, "ApolloException ${e.localizedMessage}")
            // The network check runs first, so a network failure never turns into
            // ServerUnavailableError. For example, a response error with extensions {"errorType":
            // "UNAVAILABLE"} gives ServerUnavailableError, and any other failure keeps this
            // default.
            var status = SetHandleStatus.ServerInternalError
            if (e is ApolloNetworkException) {
                status = SetHandleStatus.NetworkError
            } else if (apiResponse?.errors?.any { it.extensions?.get("errorType") == "UNAVAILABLE" } == true) {
                status = SetHandleStatus.ServerUnavailableError
            }

            return Result(status, null, null)
        }
    }

    companion object {
        const val TAG = "nf_SetHandleRequest"
    }
}
