/*
 * Runs a password sign-in against the GraphQL service and delivers the outcome to a
 * caller-supplied callback. The mutation is built once from the login parameters when the object
 * is constructed. requestLogin sends it on a background coroutine and hands the response to
 * handleResult, which decides between success and failure by the response type name. Success
 * passes the converted account with an OK status straight to the callback. Failure paths,
 * including Apollo exceptions, go through reportStatus, which logs a sign-in-failed event and then
 * calls the callback with a null account.
 */
package com.netflix.mediaclient.service.user.login

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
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
import com.netflix.mediaclient.service.user.AvatarSize
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData as Account
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountHelper
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation as LoginOperation
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileAvatarDimension
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionRecaptchaResult
import com.netflix.nfgsdk.internal.graphql.data.b.LoginCredentials as CredentialsInput
import com.netflix.nfgsdk.internal.graphql.data.b.LoginFailureCause as LoginErrorCode
import com.netflix.nfgsdk.internal.graphql.data.types.LoginFailure
import com.netflix.nfgsdk.internal.graphql.data.b.LoginSuccessType as LoginSuccess
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sends the login request to the GraphQL service and reports the outcome
 * to the given callback. Failures are also reported to the logging service.
 */
class LoginRequest(
    private val graphQLRepository: GraphQLRepository,
    loginParams: LoginParams,
    private val responseCallback: LoginCallback,
) {
    /**
     * Receives either a converted account with an OK status, or a null account with a failure
     * status.
     */
    interface LoginCallback {
        fun onLoginResult(account: Account?, status: Status)
    }

    /**
     * Null optional parameters become absent fields rather than explicit nulls; when no avatar
     * dimension is given, the SIZE_320 key is sent.
     */
    private val loginOperation: LoginOperation = LoginOperation(
        CredentialsInput(
            loginParams.id,
            loginParams.password,
            Optional.presentIfNotNull(loginParams.countryCode),
        ),
        AcquisitionRecaptchaResult(
            Optional.presentIfNotNull(loginParams.recaptchaResponseToken),
            Optional.presentIfNotNull(loginParams.recaptchaError),
            Optional.presentIfNotNull(loginParams.recaptchaResponseTime),
        ),
        ProfileAvatarDimension.fromRawValue(loginParams.avatarDimensions?.key ?: AvatarSize.SIZE_320.key),
        loginParams.supportedLanguages,
    )

    companion object {
        private const val TAG: String = "nf_loginRequest"

        // Any cause not matched explicitly falls through to the generic SIGNIN_FAILURE status.
        private fun LoginErrorCode.toStatus(): Status =
            when (this) {
                LoginErrorCode.INCORRECT_USER_LOGIN_ID -> CommonStatus.SIGNIN_FAILURE_INCORRECT_USER_LOGIN_ID
                LoginErrorCode.INCORRECT_PASSWORD -> CommonStatus.SIGNIN_FAILURE_INCORRECT_PASSWORD
                LoginErrorCode.INACTIVE_SUBSCRIPTION -> CommonStatus.SIGNIN_FAILURE_INACTIVE_SUBSCRIPTION
                LoginErrorCode.THROTTLING -> CommonStatus.SIGNIN_THROTTLED
                LoginErrorCode.INELIGIBLE -> CommonStatus.SIGNIN_FAILURE_INELIGIBLE
                LoginErrorCode.APP_UPDATE_REQUIRED -> CommonStatus.NGP_ACCESS_APP_UPDATE_REQUIRED
                LoginErrorCode.INCORRECT_PHONE_NUMBER -> CommonStatus.NGP_LOGIN_INCORRECT_PHONE_NUMBER
                LoginErrorCode.UNKNOWN_ERROR -> CommonStatus.NGP_LOGIN_UNKNOWN_ERROR
                else -> CommonStatus.SIGNIN_FAILURE
            }

        // Compares the response type name against the success and failure type names and routes to
        // the matching branch.
        private fun handleResult(
            loginRequest: LoginRequest,
            result: LoginOperation.NgpLogin?,
        ) {
            // Used only on the success path; the failure branch declares its own status that
            // shadows this one.
            val status: Status = CommonStatus.OK
            // If result is null, the type name is null and matches neither name, so it ends in the
            // unknown-type branch and reports NGP_LOGIN_UNKNOWN_ERROR.
            result?.__typename.also {
                if (it == LoginSuccess.get().name) {
                    val loginData = result?.onLoginSuccess
                    if (loginData != null) {
                        val account = AccountHelper.toAccountData(loginData.account.accountFields)

                        Log.d(
                            TAG,
                            "Login success: accountData: $account",
                        )

                        // The success path calls the callback directly, so no sign-in-failed event
                        // is logged.
                        loginRequest.responseCallback.onLoginResult(account, status)
                    }
                } else {
                    if (it == LoginFailure.type().name) {
                        result?.onLoginFailure?.run {
                            // For example, cause THROTTLING maps to SIGNIN_THROTTLED, which is
                            // both logged here and passed to the callback.
                            val status: Status = cause.toStatus()

                            Log.e(
                                TAG,
                                "Login failed: cause: ${cause.rawValue}, " +
                                    "typename: ${result.__typename}, " +
                                    "returned status: ${status.statusCode.name}",
                            )

                            loginRequest.reportStatus(status)
                        }
                    } else {
                        Log.e(TAG, "Login failed: unknown return type: ${result?.__typename}")
                        loginRequest.reportStatus(CommonStatus.NGP_LOGIN_UNKNOWN_ERROR)
                    }
                }
            }
        }
    }

    fun requestLogin() {
        // A fresh scope on the IO dispatcher means the call returns at once and the callback runs
        // on an IO thread, so callers that touch UI must switch threads themselves.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response =
                    graphQLRepository.mutate(loginOperation, isLoginRequest = true)
                // dataAssertNoErrors throws an ApolloException when the response has GraphQL
                // errors or no data, which sends it to the catch below.
                handleResult(this@LoginRequest, response.dataAssertNoErrors.ngpLogin)
            } catch (e: ApolloException) {
                val errorCode: StatusCode =
                    StatusCode.USER_SIGNIN_AUI_DGS_BAD_RESPONSE

                Log.e(TAG, "ApolloException ${e.localizedMessage}")

                // A network exception maps to NET_GENERAL_NETWORK_ERROR; any other
                // ApolloException, such as an error response, maps to
                // USER_SIGNIN_AUI_DGS_BAD_RESPONSE.
                val status: StatusCode =
                    if (e is ApolloNetworkException) {
                        StatusCode.NET_GENERAL_NETWORK_ERROR
                    } else {
                        errorCode
                    }

                reportStatus(NetflixStatus(status))
            }
        }
    }

    /**
     * Logs a SignedInFailedWithErrors event with the status code's numeric value as text and its
     * name, tagged as password auth, then calls the callback with a null account.
     */
    fun reportStatus(statusCode: Status) {
        Logger.INSTANCE.logEvent(
            SignedInFailedWithErrors(
                ErrorDetails(
                    statusCode.statusCode.value.toString(),
                    statusCode.statusCode.name,
                    null,
                    null,
                    null,
                ),
                AuthType.password,
            ),
        )

        responseCallback.onLoginResult(
            null,
            statusCode,
        )
    }
}
