/*
 * Registers a device's push token, together with the hosting app's version name, through a GraphQL
 * push-consent mutation, and reports the result to a callback the caller supplies. register()
 * builds the mutation and runs it on an IO coroutine. It then hands the returned data to
 * handleResponse, which turns the info list into success or failure. Any exception thrown along
 * that path becomes a status and goes to the callback through reportFailure. Because of this, the
 * callback runs on the coroutine's thread, not on the caller's.
 */
package com.netflix.mediaclient.service.msg

import android.content.Context
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.util.AppVersionUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpRegisterPushConsentMutation as PushRegisterQuery
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PushTokenRegistrar(
    private val pushDeviceToken: String,
    private val context: Context,
    private val graphQLRepository: GraphQLRepository,
    private val responseCallback: RegisterCallback
) {

    interface RegisterCallback {
        fun onSuccess()
        fun onFailure(status: Status)
    }

    /**
     * This is read once, at construction, so every register() call on the same instance sends the
     * same version name.
     */
    val appVersionName: String = AppVersionUtils.getHostingAppVersionName(context)

    fun register() {
        // A new scope is created on each call and never stored, so the job can't be cancelled
        // through this object, and repeated calls run at the same time.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val query = PushRegisterQuery(
                    pushDeviceToken,
                    appVersionName
                )
                Log.debug(TAG, "Query: ${query.document()}")
                val response = graphQLRepository.execute(query)
                // dataAssertNoErrors throws when the response has GraphQL errors or no data, so
                // those cases end in the catch below with PUSH_FAILED_TO_REGISTER_TOKEN.
                handleResponse(response.dataAssertNoErrors)
            } catch (e: Exception) {
                reportFailure(
                    NetflixStatus(
                        if (e is ApolloNetworkException) {
                            StatusCode.NETWORK_ERROR
                        } else {
                            StatusCode.PUSH_FAILED_TO_REGISTER_TOKEN
                        }
                    )
                )
            }
        }
    }

    // Only a first info entry that reports success counts as a registered token.
    private fun handleResponse(response: PushRegisterQuery.Data) {
        val infos = response.registerPushConsent.infos
        if (infos == null) {
            Log.error(TAG, "pushResponse missing infos")
            val code = StatusConstants.PUSH_FAILED_TO_REGISTER_TOKEN
            responseCallback.onFailure(code)
        } else if (infos.isNotEmpty() && infos[0]?.success == true) {
            responseCallback.onSuccess()
        } else {
            Log.error(TAG, "response infoList is not successful")
            val code = StatusConstants.PUSH_FAILED_TO_REGISTER_TOKEN
            responseCallback.onFailure(code)
        }
    }

    /**
     * Failures from exceptions only log and forward here; no analytics event is sent.
     */
    private fun reportFailure(status: Status) {
        Log.error(TAG, "registerPushConsent: onFailure $status")
        responseCallback.onFailure(status)
    }

    companion object {
        private const val TAG = "nf_push_register"
    }
}
