/*
 * Requests an SSO token through a GraphQL mutation on a new IO-dispatcher coroutine and reports
 * the outcome to the supplied callback. createSsoToken is the only public entry point. A returned
 * token goes to onSsoTokenCreated. Any exception is turned into a Status, logged as a sign-in
 * failure event with the SSO auth type, and then passed to onError.
 */
package com.netflix.mediaclient.service.user.request

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.NgpCreateSSOTokenMutation as CreateSSOTokenMutation
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
import w0.a
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * This class handles obtaining SSO token.
 */
class CreateSSOTokenRequest(private val graphQLRepository: GraphQLRepository,
                            private val responseCallback: ResponseCallback) {
    /**
     * Both methods are invoked from the IO coroutine, so implementations run off the main thread.
     */
    interface ResponseCallback {
        fun onError(error: Status)
        fun onSsoTokenCreated(ssoToken: String)
    }

    fun createSsoToken() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val request = CreateSSOTokenMutation()
                Log.w("nf_sso_CreateSSOTokenRequest", "Query ${request.document()}")
                val dataResponse = graphQLRepository.execute(request)
                // Passing a String argument selects the String overload of reportError, which
                // hands the token to onSsoTokenCreated rather than reporting a failure.
                reportError(dataResponse.a().createSSOToken)
            } catch (e: Exception) {
                Log.i("nf_sso_CreateSSOTokenRequest", e.localizedMessage ?: "", e)
                // Only network exceptions get a specific code; any other exception yields null,
                // which reportError turns into INTERNAL_ERROR.
                val status = when (e) {
                    is ApolloNetworkException -> NetflixStatus(StatusCode.NETWORK_ERROR)
                    else -> null
                }
                reportError(status)
            }
        }
    }

    private fun reportError(message: String) {
        responseCallback.onSsoTokenCreated(message)
    }

    private fun reportError(status: Status?) {
        val nnonnullStatus = status ?: CommonStatus.INTERNAL_ERROR
        // The error details carry the status code's numeric value as text and its enum name. For
        // example, a null status is both logged and delivered as INTERNAL_ERROR.
        Logger.INSTANCE.logEvent(SignedInFailedWithErrors(
            ErrorDetails(
                "${nnonnullStatus.getStatusCode().getValue()}",
                nnonnullStatus.getStatusCode().name, null, null, null),
            AuthType.sso))
        responseCallback.onError(nnonnullStatus)
    }
}
