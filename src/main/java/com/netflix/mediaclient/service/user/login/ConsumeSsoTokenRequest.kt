/*
 * Exchanges an SSO token for account data through a GraphQL login mutation run on the IO
 * dispatcher, and reports the outcome through SsoCallback. consumeSso builds and sends the
 * mutation. handleResponse then picks a branch from the returned __typename: success becomes
 * account data, and a login failure becomes a status through toStatus. Every failure path, thrown
 * or returned, goes through reportFailure, which logs a SignedInFailedWithErrors event tagged as
 * SSO before calling onError. Callbacks run on the background coroutine, not on the caller's
 * thread.
 */
package com.netflix.mediaclient.service.user.login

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
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData as LoginResult
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountHelper
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation as ConsumeSsoTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.b.NGPSSOLoginSuccess as DeviceLocale
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileAvatarDimension as GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSSOLoginFailureCause as MobileConnection
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSSOLoginFailure as NetworkConnection
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
Attempt to use SSO token into regular login artifacts
 */
class ConsumeSsoTokenRequest(
    private val ssoToken: String,
    private val deviceToken: String?,
    private val graphQLRepository: GraphQLRepository,
    private val supportedLanguages: List<String>,
    private val responseCallback: SsoCallback
) {
    /**
     * Returns at once, because the work happens in a new coroutine scope on Dispatchers.IO, so the
     * caller must not expect a result before a callback fires.
     */
    fun consumeSso() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val mutation = ConsumeSsoTokenMutation(
                    ssoToken,
                    GameTextLocale.AVATAR_SIZE_320,
                    supportedLanguages,
                    deviceToken
                )
                Log.d(LOG_TAG, "mutation ${mutation.document()}")
                // dataAssertNoErrors throws when the response holds GraphQL errors or no data, so
                // such responses end in the catch below as CONSUME_SSO_TOKEN_FAILURE rather than
                // reaching handleResponse with nulls.
                val response = graphQLRepository.mutate(mutation, isLoginRequest = true)
                handleResponse(response.dataAssertNoErrors)
            } catch (e: Exception) {
                Log.i(
                    LOG_TAG, e.localizedMessage ?: "", e
                )
                // Only an ApolloNetworkException maps to NETWORK_ERROR; any other exception maps
                // to the generic SSO failure status.
                val status = when (e) {
                    is ApolloNetworkException ->
                        NetflixStatus(StatusCode.NETWORK_ERROR)
                    else ->
                        CommonStatus.CONSUME_SSO_TOKEN_FAILURE
                }
                reportFailure(status)
            }
        }
    }

    private fun reportFailure(status: Status) {
        Log.e(
            LOG_TAG, "NgpSSOLoginRequest: onFailure $status"
        )
        // The reported error code is the numeric status code as text plus its enum name; the
        // remaining detail fields are left null.
        val signInError = SignedInFailedWithErrors(
            ErrorDetails(
                status.statusCode.value.toString(),
                status.statusCode.name,
                null,
                null,
                null
            ),
            AuthType.sso
        )
        Logger.logEvent(signInError)
        responseCallback.onError(status)
    }

    private fun handleResponse(data: ConsumeSsoTokenMutation.Data) {
        // The __typename string selects the branch; a null ngpSSOLogin makes it null, which falls
        // through to the else branch.
        val result = data.ngpSSOLogin?.__typename

        when (result) {
            DeviceLocale.type.name -> {
                data.ngpSSOLogin?.onNGPSSOLoginSuccess?.let {
                    responseCallback.onResult(
                        AccountHelper.toAccountData(
                            it.account.accountFields
                        )
                    )
                }
            }

            NetworkConnection.ssoLoginFailureType.name -> {
                data.ngpSSOLogin?.onNGPSSOLoginFailure?.let {
                    // Example: a TOKEN_INVALID cause with a localized string gives
                    // CONSUME_SSO_TOKEN_INVALID carrying that message, flagged to be shown.
                    val status = toStatus(
                        it.cause,
                        it.localizedString
                    )
                    Log.e(
                        LOG_TAG,
                        "got error. cause=${it.cause.rawValue} status=$status"
                    )
                    reportFailure(status)
                }
            }

            else -> {
                Log.e(
                    LOG_TAG,
                    "Unknown return type ${data.ngpSSOLogin?.__typename}"
                )
                reportFailure(CommonStatus.CONSUME_SSO_TOKEN_FAILURE)
            }
        }
    }

    companion object {
        private const val LOG_TAG = "nf_sso_ConsumeSSO"

        fun toStatus(cause: MobileConnection, details: ConsumeSsoTokenMutation.LocalizedString?): NetflixStatus {

            val status = when (cause) {
                MobileConnection.INELIGIBLE ->
                    NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE)

                MobileConnection.TOKEN_INVALID ->
                    NetflixStatus(StatusCode.CONSUME_SSO_TOKEN_INVALID)

                MobileConnection.APP_UPDATE_REQUIRED ->
                    NetflixStatus(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED)

                else ->
                    NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_DEFAULT)

            }

            // When present, the server's localized text is set as the message and marked for
            // display; with null details or a null value, setMessage is never called.
            details?.value?.let {
                status.setMessage(it)
                status.setShowMessage(true)
            }

            return status
        }
    }

    interface SsoCallback {
        fun onResult(result: LoginResult)
        fun onError(status: Status)
    }
}
