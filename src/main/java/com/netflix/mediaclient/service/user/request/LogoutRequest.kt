/*
 * Sends a logout GraphQL mutation on an IO-dispatcher coroutine and reports the result to an
 * optional listener. The mutation is built once per instance and logged at construction. logout
 * executes it, and handleResult picks a branch from the response's __typename. Exceptions, the
 * failure type and unrecognized types each log an identity ErrorOccurred event before notifying
 * the listener. Success notifies with OK and the server's message.
 */
package com.netflix.mediaclient.service.user.request

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.NgpLogoutMutation as LogoutMutation
import com.netflix.nfgsdk.internal.graphql.data.b.NgpLogoutFailureType as LogoutFailure
import com.netflix.nfgsdk.internal.graphql.data.types.LogoutSuccess
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Mobile logout query using Apollo.
 */
class LogoutRequest(private val graphQLRepository: GraphQLRepository,
                    private val listener: LogoutListener?) {
    /**
     * Built once at construction, so repeated logout calls on one instance send the same mutation
     * object.
     */
    private val request = LogoutMutation()
    interface LogoutListener {
        // message holds the server's success message or failure reason, and is null for exceptions
        // and unrecognized responses.
        fun onLogoutRequestDone(message: String?, res: Status)
    }

    init {
        Log.d("nf_service_user_logoutrequest", "Query: %s ", request.document())
    }

    fun logout() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val dataResponse = graphQLRepository.execute(request)
                // In Apollo, dataAssertNoErrors throws when the response has errors or no data, so
                // those cases land in the catch block.
                val result = dataResponse.dataAssertNoErrors.ngpLogout
                handleResult(result)
            } catch (e: Exception) {
                val statusCode = StatusCode.MSL_LOGOUT_FAILED
                Log.d("nf_service_user_logoutrequest", "ApolloException " + e.localizedMessage)
                // Network exceptions map to NET_GENERAL_NETWORK_ERROR; every other exception keeps
                // MSL_LOGOUT_FAILED.
                val code = if (e is ApolloNetworkException) StatusCode.NET_GENERAL_NETWORK_ERROR else statusCode
                reportFailure(NetflixStatus(code))
            }
        }
    }

    /**
     * Public, so callers can also report a failure directly. It logs the error event and gives the
     * listener a null message along with the status.
     */
    fun reportFailure(statusCode: Status) {
        logErrorEvent(statusCode)

        listener?.onLogoutRequestDone(null, statusCode)
    }

    private fun handleResult(result: LogoutMutation.NgpLogout?) {
        // A null result gives a null typename, which matches neither name and falls through to the
        // else branch.
        val value = result?.__typename
        when {
            value == LogoutSuccess.type().name -> {
                val msg = result?.onNGPLogoutSuccess?.message
                Log.v("nf_service_user_logoutrequest", "Logout successful with message: $msg")
                listener?.onLogoutRequestDone(msg, CommonStatus.OK)
            }
            value == LogoutFailure.get().name -> {
                val msg = result?.onNGPLogoutFailure?.reason
                Log.i("nf_service_user_logoutrequest", "Logout failed: %s", msg)
                val status = CommonStatus.MSL_LOGOUT_FAILED
                logErrorEvent(status)
                listener?.onLogoutRequestDone(msg, status)
            }
            else -> {
                Log.d("nf_service_user_logoutrequest", "Login failed: unknown return type: " + result?.__typename)
                val status = CommonStatus.MSL_LOGOUT_FAILED
                logErrorEvent(status)
                listener?.onLogoutRequestDone(null, status)
            }
        }
    }

    /**
     * Records the status code's numeric value as text and its enum name, leaving the remaining
     * three detail fields null.
     */
    private fun logErrorEvent(status: Status) {
        Logger.INSTANCE.logEvent(ErrorOccurred(
            ErrorType.identity,
            ErrorDetails("${status.getStatusCode().getValue()}",
                status.getStatusCode().name, null, null, null)))
    }
}
