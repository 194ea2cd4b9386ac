package com.netflix.mediaclient.service.user.auth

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
import com.netflix.nfgsdk.internal.graphql.data.NgpRenewSSOTokenMutation as RenewSsoTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.type.SSOTokenNotRenewed as RenewSsoTokenFailure
import com.netflix.nfgsdk.internal.graphql.data.types.SSOTokenRenewed as RenewSsoTokenSuccess
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
import w0.c

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RenewSsoTokenRequest(
    // GraphQL repository used for sending network requests to the server
    private val graphQLRepository: GraphQLRepository,

    // SSO token to renew
    private val ssoToken: String,

    // callback informed about the outcome of the renewal
    private val responseCallback: ResponseCallback
) {
    /**
     * Sends a renewal request to the server for the SSO token.
     */
    fun renewSsoToken() {
        // renewSsoToken returns before the server answers; every outcome, including thrown
        // exceptions, reaches responseCallback from inside this block.
        val renewal: suspend CoroutineScope.() -> Unit = {
            try {
                // constructing renew SSO token call with appropriate call params
                val mutation = RenewSsoTokenMutation(ssoToken)
                Log.d(TAG, "Mutation " + mutation.document())

                // execute the mutation
                val response = graphQLRepository.renewSsoToken(mutation)

                // Null data does not throw here; handleRenewResult sends it to the missing-reason
                // branch as an internal error.
                handleRenewResult(response.c)
            } catch (e: Exception) {
                Log.e(TAG, e.localizedMessage.orEmpty(), e)

                // Only network exceptions get their own status; anything else, including a success
                // without a token, becomes an internal error in reportStatus.
                val status = when (e) {
                    is ApolloNetworkException -> NetflixStatus(StatusCode.NETWORK_ERROR)
                    else -> null
                }
                reportStatus(status)
            }
        }

        // launch the renewal in a new coroutine scope, using the default context and start options
        CoroutineScope(Dispatchers.IO).launch(block = renewal)
    }

    private fun handleRenewResult(result: RenewSsoTokenMutation.Data?) {
        val reason = result?.renewSSOToken?.__typename
        // Branches on the GraphQL __typename of the union result. A type name matching neither
        // member, or no result at all, is treated as an internal error.
        if (reason == RenewSsoTokenSuccess.alias.name) {
            val newToken = result?.renewSSOToken?.onSSOTokenRenewed?.ssoToken!!
            Log.d(TAG, "SSO token renewed")
            responseCallback.onSuccess(newToken)
        } else if (reason == RenewSsoTokenFailure.tokenNotRenewedType.name) {
            val failureReason = result?.renewSSOToken?.onSSOTokenNotRenewed?.reason?.rawValue
            // A missing reason matches no known value and maps to the generic renewal failure.
            val status = NetflixStatusMapper.fromSsoTokenReason(failureReason ?: "")
            Log.d(TAG, "Failure stats=$status")
            responseCallback.onFailure(status)
        } else {
            Log.e(TAG, "Failure $result, missing reason!")
            responseCallback.onFailure(CommonStatus.INTERNAL_ERROR)
        }
    }

    /**
     * Logs the failure and reports it via callback
     */
    private fun reportStatus(status: Status?) {
        // Only the exception path reaches here, so only it logs the sign-in failure event; the
        // event and the callback carry the same status.
        val errorInfo = status ?: CommonStatus.INTERNAL_ERROR
        Logger.INSTANCE.logEvent(
            SignedInFailedWithErrors(
                ErrorDetails(
                    errorInfo.statusCode.value.toString(),
                    errorInfo.statusCode.name,
                    null,
                    null,
                    null
                ),
                AuthType.sso
            )
        )
        responseCallback.onFailure(errorInfo)
    }


    // callback interface used by RenewSsoTokenRequest
    interface ResponseCallback {
        // callback with result of renewal process executed successfully
        fun onSuccess(ssoToken: String)

        // callback with result of renewal process executed unsuccessfully
        fun onFailure(status: Status)
    }

    companion object {
        private const val TAG = "nf_sso_RenewSSOTokenRequest"
    }
}
