/*
 * Switches the active profile through a GraphQL mutation, and separately refreshes account data
 * through a GraphQL query. ProfileSwitchRequest builds its mutation once at construction. When
 * switchProfile is called, it runs the mutation on an IO coroutine and reports outcomes through
 * ProfileSwitchCallback: a ProfileInfo on success, or a Status and optional detail on failure.
 * Failures are first logged as ErrorOccurred events with the profile error type.
 * RefreshAccountRequest is a suspend call that returns a Result instead, and logs its failures
 * with the identity error type.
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
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.service.user.auth.NetflixStatusMapper
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountHelper
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation as SwitchProfileMutation
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileAvatarDimension as AvatarSize
import com.netflix.nfgsdk.internal.graphql.data.b.NGPProfileSwitchFailureReason as ProfileErrorCode
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
import w0.a
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Switch profile and fetch auth data. Results returned to caller through callback.
 */
class ProfileSwitchRequest(private val profileId: String,
              pin: String?,
              private val graphQLRepository: GraphQLRepository,
              private val responseCallback: ProfileSwitchCallback) {
    /**
     * Built once in init, so every call to switchProfile sends the same profile id and PIN.
     */
    private val mutation: SwitchProfileMutation

    init {
        // The profile's PIN (null for a profile without one) goes in the mutation's PIN slot.
        mutation = SwitchProfileMutation(profileId, pin)
    }

    /**
     * Shared failure path: it records an ErrorOccurred event keyed by the status code's numeric
     * value and name. It then notifies the callback with no ProfileInfo, passing the status detail
     * only when one is present.
     */
    private fun handleError(status: Status) {
        Logger.logEvent(ErrorOccurred(ErrorType.profile,
            ErrorDetails((status.getStatusCode()).getValue().toString(),
                status.getStatusCode().name, null, null, null)))
        responseCallback.onProfileSwitchRequestDone(status, null,
            if (status.hasDetail()) status.getDetail()
            else null)
    }

    fun switchProfile() {
        // switchProfile returns at once; the mutation and the callback both run on the IO
        // dispatcher, not on the caller's thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = graphQLRepository.mutate(mutation, profileId = profileId, isSubProfile = true)
                val data = response.a()
                handleResponse(data)
            } catch (e: Exception) {
                // Any exception starts as MSL_SWITCH_PROFILE_FAILED, and only an
                // ApolloNetworkException is changed to NET_GENERAL_NETWORK_ERROR. For example, a
                // network exception yields the network code, while any other exception keeps the
                // switch-failure code.
                var statusCode = StatusCode.MSL_SWITCH_PROFILE_FAILED
                Log.error(LOG_TAG,"ApolloException ${e.localizedMessage}")
                if (e is ApolloNetworkException)
                    statusCode = StatusCode.NET_GENERAL_NETWORK_ERROR
                handleError(NetflixStatus(statusCode))
            }
        }
    }

    // The type name of the mutation result selects between the success and the error payload.
    private fun handleResponse(data: SwitchProfileMutation.Data) {
        // A null ngpProfileSwitch gives a null type name, which falls to the else branch and ends
        // as an UNKNOWN__ failure.
        val errorId = data.ngpProfileSwitch?.__typename
        when (errorId) {
            "NGPProfileSwitchSuccess" -> {
                val profile = data.ngpProfileSwitch.onNGPProfileSwitchSuccess ?: return
                // Only the authenticated user id is optional and becomes ucid; the profile id,
                // logging id and token are read directly from the success payload.
                responseCallback.onProfileSwitchRequestDone(
                    CommonStatus.OK,
                    ProfileInfo(
                        profile.ngpProfile.id,
                        profile.ngpProfile.loggingId,
                        profile.accessToken.token,
                        profile.ngpAuthenticatedUser?.id)
                )
                return
            }
            "NGPProfileSwitchFailure" -> {
                val apolloError = data.ngpProfileSwitch.onNGPProfileSwitchFailure ?: return
                Log.error(LOG_TAG, "Profile switch failed: ${apolloError.reason}")
                // The mapper receives both the server's failure reason and the failure object, and
                // its Status is reported through handleError.
                handleError(NetflixStatusMapper.fromProfileSwitchFailureReason(
                    apolloError.reason,
                    apolloError))
                return
            }
            else ->
                Log.error(LOG_TAG, "Profile switch failed: ${data.ngpProfileSwitch?.__typename}")
        }
        // Reached only from the else branch, since both matched branches return first. An
        // unrecognised or null type name is mapped as UNKNOWN__ with no failure object.
        handleError(NetflixStatusMapper.fromProfileSwitchFailureReason(
            ProfileErrorCode.UNKNOWN__,
            null)
        )
    }

    /**
     * Values taken from a successful switch: the profile id, the logging id, the access token
     * string and the optional authenticated user id.
     */
    data class ProfileInfo(
        val gamerProfileId: String,
        val loggingId: String,
        val accessToken: String,
        val ucid: String?
    ) {
        override fun toString(): String {
            return "ProfileInfo {gamerProfileId=$gamerProfileId, loggingId=$loggingId, accessToken=$accessToken, ucid:$ucid}"
        }
    }

    interface ProfileSwitchCallback {
        /**
         * detail defaults to null, so the success call in handleResponse leaves it out.
         */
        fun onProfileSwitchRequestDone(status: Status, profileInfo: ProfileInfo?, detail: String? = null )
    }

    companion object {
        private const val LOG_TAG = "nf_ProfileSwitchRequest"
    }

    /**
     * Refresh user account data. Results returned as return value of the call.
     */
    class RefreshAccountRequest(private val graphQLRepository: GraphQLRepository,
                               private val supportedLanguages: List<String>) {
        /**
         * Each path returns a Result rather than throwing, and accountData is non-null only when
         * the status code is OK.
         */
        suspend fun refreshAccount() : Result {
            try {
                // The query asks for 320-size avatars and carries the supported languages.
                val request = RefreshAccountQuery(AvatarSize.AVATAR_SIZE_320, supportedLanguages)
                Log.debug(LOG_TAG, "Query: ${request.document()}")
                val response = graphQLRepository.query(request)
                val data = response.a()
                val accountData = data.account
                // A response without an account counts as an internal error.
                if (accountData == null) {
                    return failureResult(StatusCode.INTERNAL_ERROR)
                }

                return Result(
                    StatusCode.OK,
                    AccountHelper.toAccountData(accountData.accountFields))

            } catch (e: Exception) {
                Log.exception(LOG_TAG, "${e.localizedMessage ?: "Refresh Failed."}", e)
                // Network failures map to NETWORK_ERROR. Any other exception, including one raised
                // while converting the account fields, maps to INTERNAL_ERROR.
                val status = if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.INTERNAL_ERROR
                return failureResult(status)
            }
        }

        data class Result(
            val statusCode: StatusCode,
            val accountData: AccountData?
        )

        /**
         * Logs an ErrorOccurred event with the identity type before returning a Result with no
         * account data. Because of this, both the missing-account path and the exception path are
         * recorded the same way.
         */
        private fun failureResult(code: StatusCode) : Result {
            Logger.logEvent(ErrorOccurred(ErrorType.identity,
                ErrorDetails(code.getValue().toString(),
                    code.name, null, null, null)))
            return Result(code, null)
        }

        companion object {
            private const val LOG_TAG = "nf_refreshaccountrequest"
        }
    }
}
