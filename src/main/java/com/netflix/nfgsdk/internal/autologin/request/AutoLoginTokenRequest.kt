/*
 * Requests an auto-login token for one token scope through the user agent's GraphQL client and
 * reduces the outcome to a status plus an optional token. A non-blank token gives Ok, and a
 * response without a usable token gives Unknown. An ApolloException raised by the call or while
 * reading the token goes to the failure branch. There, a network exception maps to NetworkError,
 * an errorType of UNAVAILABLE found in the response maps to ServerUnavailableError, and anything
 * else stays ServerInternalError.
 */
package com.netflix.nfgsdk.internal.autologin.request

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.autologin.AutoLoginTokenStatus
import com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation as AutoLoginTokenQuery
import com.netflix.nfgsdk.internal.graphql.data.types.TokenScope as Event
import com.apollographql.apollo3.api.ApolloResponse
import w0.a
import w0.d

class AutoLoginTokenRequest(userAgent: UserAgent, tokenScope: Event) {

  companion object {
    private const val TAG = "nf_CreateAutoLoginTokenRequest"
  }

  data class Result(val status: AutoLoginTokenStatus, val token: String?)

  /**
   * The mutation is built once per instance, so every call sends the same token scope.
   */
  private val request = AutoLoginTokenQuery(tokenScope)
  private val userAgent = userAgent

  suspend fun createAutoLoginToken(): Result {
    var apolloSuccess: ApolloResponse<AutoLoginTokenQuery.Data>? = null
    var apolloFailure: ApolloException? = null

    fun parseToken(): String? {
      return apolloSuccess?.a()?.createAutoLoginToken
    }

    try {
      apolloSuccess = userAgent.graphQLClient().invoke(request)
    } catch (e: ApolloException) {
      apolloFailure = e
    }

    if (apolloFailure == null) {
      try {
        parseToken()?.let {
          if (it.isNotBlank()) {
            return Result(AutoLoginTokenStatus.Ok, it)
          }
        }
        // Reached for a null or blank token, for example an empty string.
        return Result(AutoLoginTokenStatus.Unknown, null)
      } catch (e: ApolloException) {
        apolloFailure = e
      }
    }

    // failure catcher
    val e = apolloFailure!!
    var networkError = AutoLoginTokenStatus.ServerInternalError
    Log.e(TAG, "ApolloException ${e.localizedMessage}")
    if (e is ApolloNetworkException) {
      networkError = AutoLoginTokenStatus.NetworkError
    } else {
      apolloSuccess?.d?.forEach { error ->
        error.a()?.let { infos ->
          if (infos["errorType"] == "UNAVAILABLE") {
            networkError = AutoLoginTokenStatus.ServerUnavailableError
            return@forEach
          }
        }
      }
    }
    return Result(networkError, null)
  }

}
