/*
 * Sends one game access-check mutation through the user agent's GraphQL client and reports the
 * outcome to a callback. The request is built once from the tokens when the object is created.
 * Each checkAccess call starts a coroutine on the IO dispatcher and turns the response data into a
 * GameAccessResult through mapResult. It then switches to the main dispatcher before calling
 * onResult or onError. As a side effect, mapResult passes any renewed gamer token to the user
 * agent.
 */
package com.netflix.mediaclient.service.user.game.access

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameAccessResult
import com.netflix.nfgsdk.internal.access.GameCheckAccessCallback
import com.netflix.nfgsdk.internal.graphql.data.NgpCheckAccessMutation
import com.netflix.mediaclient.service.user.auth.NetflixStatusMapper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GameAccessChecker(private val userAgent : UserAgent,
                         ngpToken : String,
                         gamerAccessToken : String?)
{

    /**
     * Built once, so every checkAccess call on this instance sends the same tokens again.
     */
    val accessRequest = NgpCheckAccessMutation(ngpToken, gamerAccessToken)

    fun checkAccess(gameCheckAccessCallback: GameCheckAccessCallback) {
        // Each call makes its own scope, so the network call and the mapping run off the main
        // thread.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            try {
                val response =
                    userAgent.getGraphQLClient().mutate(accessRequest)
                // dataAssertNoErrors throws when the response has errors, so such a response
                // reaches the catch blocks below instead of onResult.
                val result = mapResult(response.dataAssertNoErrors.ngpCheckAccess)
                withContext(Dispatchers.Main) {
                    gameCheckAccessCallback.onResult(result)
                }
            } catch(apolloException: ApolloException) {
                // Network failures become NET_GENERAL_NETWORK_ERROR, and any other Apollo failure
                // stays INTERNAL_ERROR.
                var statusCode = StatusCode.INTERNAL_ERROR
                Log.e(TAG, "ApolloException " + apolloException.localizedMessage)
                if (apolloException is ApolloNetworkException) {
                    statusCode = StatusCode.NET_GENERAL_NETWORK_ERROR
                }

                withContext(Dispatchers.Main) {
                    gameCheckAccessCallback.onError(NetflixStatus(statusCode))
                }
            } catch (e: Exception) {
                // Any other exception, including one thrown inside mapResult, is reported as
                // INTERNAL_ERROR.
                Log.e(TAG, "checkAccess failed " + e.localizedMessage)
                withContext(Dispatchers.Main) {
                    gameCheckAccessCallback.onError(NetflixStatus(StatusCode.INTERNAL_ERROR))
                }
            }
        }
    }

    // Builds the result from whichever response type the server returned; an unknown type is an internal error.
    private fun mapResult(values: NgpCheckAccessMutation.NgpCheckAccess?): GameAccessResult {

        // These defaults describe granted access with no extras, and each branch overwrites only
        // the fields it knows. rights and rightsError are never assigned here, so they are always
        // null.
        var status: Status = StatusConstants.OK
        var gamePurchaseInitToken: String? = null
        var rights: String? = null
        var rightsError: GameAccessResult.RightsError? = null
        var accessDenied: GameAccessResult.AccessDenied? = null

        // A null response gives a null typename, which falls through to the INTERNAL_ERROR branch.
        val typename = values?.__typename
        if (typename == "NGPAccess") {
            // A renewed gamer access token replaces the current profile's one.
            values?.onNGPAccess?.renewedAccessToken?.let { userAgent.onGamerAccessTokenRenewed(it.token) }
            val limits = values?.onNGPAccess?.limits
            // The purchase token is read only from the NGPLimits variant. When limits are
            // exceeded, it stays null and the status is replaced instead.
            gamePurchaseInitToken = limits?.onNGPLimits?.ngpToken
            // A limit that is exceeded stops play: it is reported in the status.
            limits?.onNGPLimitsExceededError?.let { exceeded ->
                status = NetflixStatusMapper.fromLimitReason(exceeded.reason?.rawValue, exceeded.localizedString?.value)
            }
        } else if (typename == "NGPAccessDeniedError") {
            // If this fragment is null despite the typename, the cast throws, and checkAccess
            // reports INTERNAL_ERROR through its general catch.
            val deniedError = values?.onNGPAccessDeniedError as
                    NgpCheckAccessMutation.OnNGPAccessDeniedError

            // The status stays OK on denial, so callers must check accessDenied to see it.
            accessDenied = GameAccessResult.AccessDenied(
                deniedError.localizedString?.value,
                deniedError.action.rawValue
            )
        } else {
            status = StatusConstants.INTERNAL_ERROR
        }

        return GameAccessResult(status, gamePurchaseInitToken, rights, rightsError, accessDenied)
    }

    companion object {
        private const val TAG = "nf_gameAccess"
    }
}
