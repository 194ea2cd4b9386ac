/*
 * Revokes a device's push token through a GraphQL push-consent mutation on an IO coroutine and
 * reports the outcome to a caller-supplied callback. The control flow mirrors registration:
 * revoke() runs the mutation and handleResponse reads the first info entry. Two things differ.
 * Response data is read as nullable instead of being asserted, and exceptions are also recorded as
 * a notification error event before the callback hears of them.
 */
package com.netflix.mediaclient.service.msg

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation as PushRevokeMutation
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PushTokenRevoker(
    private val pushDeviceToken: String,
    private val graphQLRepository: GraphQLRepository,
    private val responseCallback: RevokeCallback
) {

    interface RevokeCallback {
        fun onSuccess()
        fun onFailure(status: Status)
    }

    fun revoke() {
        // As in registration, each call gets its own unretained scope, so overlapping calls are
        // not serialized.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val mutation = PushRevokeMutation(pushDeviceToken)
                Log.debug(TAG, "Mutation: ${mutation.document()}")
                val response = graphQLRepository.execute(mutation)
                // Using the nullable data keeps GraphQL errors out of the catch. A response with
                // errors but usable infos can still succeed, and absent data is handled like
                // missing infos.
                handleResponse(response.data)
            } catch (e: Exception) {
                reportFailure(
                    NetflixStatus(
                        if (e is ApolloNetworkException) {
                            StatusCode.NETWORK_ERROR
                        } else {
                            StatusCode.PUSH_FAILED_TO_REVOKE_TOKEN
                        }
                    )
                )
            }
        }
    }

    // Only a first info entry that reports success counts as a revoked token.
    private fun handleResponse(response: PushRevokeMutation.Data?) {
        // The safe calls send null data, a null revokePushConsent or null infos into the same
        // failure branch.
        val infos = response?.revokePushConsent?.infos
        if (infos == null) {
            Log.error(
                TAG,
                "revokeResponse missing infos"
            )
            val code = StatusConstants.PUSH_FAILED_TO_REVOKE_TOKEN
            responseCallback.onFailure(code)
        } else if (infos.isNotEmpty() && infos[0]?.success == true) {
            responseCallback.onSuccess()
        } else {
            Log.error(TAG, "response infoList is not successful")
            val code = StatusConstants.PUSH_FAILED_TO_REVOKE_TOKEN
            responseCallback.onFailure(code)
        }
    }

    private fun reportFailure(status: Status) {
        Log.error(TAG, "revokePushConsent: onFailure $status")
        // The event carries the status code's numeric value as a string and its enum name, with
        // the remaining detail fields left null. It is built only here, so failures decided in
        // handleResponse reach the callback without any event.
        ErrorDetails(
            status.statusCode().value().toString(),
            status.statusCode().name,
            null,
            null,
            null
        ).let { error ->
            ErrorOccurred(
                ErrorType.notification,
                error
            )
        }.also {
            // The event is logged before the callback is told, so it is recorded whatever the
            // callback does.
            Logger.logEvent(it)
        }
        responseCallback.onFailure(status)
    }

    companion object {
        private const val TAG = "nf_push_revoke"
    }
}
