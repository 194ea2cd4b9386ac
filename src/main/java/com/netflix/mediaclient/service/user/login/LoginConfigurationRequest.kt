/*
 * Fetches the login configuration with a GraphQL query on the IO dispatcher and passes the whole
 * response data to LoginCallback once it passes presence checks. loadConfiguration sends the
 * query. handleResponse rejects data lacking ngpLoginConfiguration or countries with
 * NGP_LOGIN_CONFIG_RESPONSE_MISSING_DATA. Thrown exceptions go through onFailure, which also logs
 * a SignedInFailedWithErrors event tagged as password auth. Callbacks run on the background
 * coroutine.
 */
package com.netflix.mediaclient.service.user.login

import android.content.Context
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
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginConfigurationRequest(
    context: Context,
    val graphQLRepository: GraphQLRepository,
    private val responseCallback: LoginCallback
) {
    interface LoginCallback {
        fun onConfigLoaded(data: NgpLoginConfigurationQuery.Data)
        fun onError(status: Status)
    }

    fun loadConfiguration() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val query = NgpLoginConfigurationQuery()
                Log.d(
                    LOG_TAG,
                    "Query: ${query.document()}"
                )
                val response = graphQLRepository.query(query)
                // response.data is read without asserting on errors, so a response that carries
                // GraphQL errors alongside data still goes on to the checks below.
                handleResponse(response.data)
            } catch (e: Exception) {
                Log.e(
                    LOG_TAG,
                    "Exception ${e.localizedMessage}"
                )
                // Network exceptions map to NETWORK_ERROR; anything else maps to
                // NGP_LOGIN_CONFIG_BAD_RESPONSE.
                val status = when (e) {
                    is ApolloNetworkException ->
                        NetflixStatus(StatusCode.NETWORK_ERROR)
                    else ->
                        NetflixStatus(StatusCode.NGP_LOGIN_CONFIG_BAD_RESPONSE)
                }
                onFailure(status)
            }
        }
    }

    // Handle the response and notify the callback
    private fun handleResponse(data: NgpLoginConfigurationQuery.Data?) {
        // Missing-data failures call onError directly and skip onFailure, so unlike thrown
        // exceptions they log no SignedInFailedWithErrors event.
        if (data == null) {
            Log.e(
                LOG_TAG,
                "NgpLoginConfigurationResponse is missing data"
            )
            responseCallback.onError(CommonStatus.NGP_LOGIN_CONFIG_RESPONSE_MISSING_DATA)
            return
        }

        val acquisitionConfig = data.ngpLoginConfiguration
        if (acquisitionConfig == null) {
            Log.e(LOG_TAG, "NgpLoginConfigurationResponse is missing acquisitionLoginConfiguration")
            responseCallback.onError(CommonStatus.NGP_LOGIN_CONFIG_RESPONSE_MISSING_DATA)
            return
        }
        Log.i(LOG_TAG,
            "NgpLoginConfigurationResponse acquisitionLoginConfiguration=${acquisitionConfig}"
        )

        // Only presence is checked, so an empty countries list still counts as loaded.
        val countries = data.countries
        if (countries == null) {
            Log.e(
                LOG_TAG,
                "NgpLoginConfigurationResponse are missing in countries"
            )
            responseCallback.onError(CommonStatus.NGP_LOGIN_CONFIG_RESPONSE_MISSING_DATA)
            return
        }

        // Notify success by passing the data object
        responseCallback.onConfigLoaded(data)
    }

    /**
     * Builds the same event shape as the SSO request, but tagged AuthType.password; the code is
     * sent as its numeric value in text plus its enum name.
     */
    private fun onFailure(status: Status) {
        Log.e(
            LOG_TAG,
            "NgpSSOLoginRequest: onFailure $status"
        )
        val signInError = SignedInFailedWithErrors(
            ErrorDetails(
                status.statusCode.value.toString(),
                status.statusCode.name,
                null,
                null,
                null
            ),
            AuthType.password
        )
        Logger.logEvent(signInError)
        responseCallback.onError(status)
    }

    companion object {
        private const val LOG_TAG = "nf_loginConfig"
    }

}
