/*
 * Handles the startup case where the last known user is not known to MSL. It tries to restore that
 * user from stored MSL restore data, and otherwise clears user state. Restoration runs in an IO
 * coroutine, which refreshes the account over GraphQL using the app's supported game languages. It
 * then switches to the main dispatcher to update the user session. Each path ends with either
 * fetchAndNotifyAccountInfo or callback.onStateComplete(StandardStatus.OK).
 */
package com.netflix.mediaclient.service.user.initialization

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.StandardStatus
import com.netflix.mediaclient.service.AgentRepository as AgentInitRepository
import com.netflix.mediaclient.service.user.ProfileActivatedSource as UserEventType
import com.netflix.mediaclient.service.user.request.ProfileSwitchRequest.RefreshAccountRequest as CredentialsRefreshRequest
import com.netflix.msl.f.valueOf
import com.netflix.nfgsdk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LastKnownUserNotValidState(repository: AgentInitRepository, private val userId: String) :
    UserAgentInitState(repository) {

    /**
     * Recovers the user with the stored MSL auth data if it belongs to this user,
     * else leaves the user logged out.
     */
    override fun execute() {
        Log.i(TAG, "User is NOT know to MSL, check if re-authorization data exist!")
        val restoreData = mslAgent().restoreData()
        // Restore data that belongs to a different user is treated like no data and falls through
        // to the logout path.
        if (restoreData != null && userId == restoreData.userId) {
            Log.i(TAG, "recoverUserWithMslAuthData:: recover user state with msl auth data")
            CoroutineScope(Dispatchers.IO).launch {
                // authData is used below only for its class name in log messages.
                val authData: com.netflix.msl.f.ParseError = valueOf(restoreData.cryptoKeys, restoreData.hmacKeys)
                val stringArray = userAgent().getAppContext().resources
                    .getStringArray(R.array.nf_game_supported_languages)
                val list = stringArray.toList()
                // refreshAccount runs on the IO dispatcher, and its status code alone decides
                // whether recovery succeeded.
                val result = CredentialsRefreshRequest(userAgent().graphQLRepository(), list).refreshAccount()
                // Session updates and state completion happen on the main thread.
                withContext(Dispatchers.Main) {
                    val logger = userAgent().getUserSession()
                    if (result.statusCode == StatusCode.OK) {
                        Log.i(TAG, "User recovery success using " + authData.javaClass.simpleName)
                        // The MSL registry gets the user id before the profile is activated.
                        logger.mslRegistry.setUserId(restoreData.userId)
                        // The restored profile is activated only when its stored profile list is loaded.
                        if (logger.profiles != null) {
                            logger.onProfileActivated(userId, UserEventType.restoreProfile)
                        }
                        userAgent().sendUpdate()
                        fetchAndNotifyAccountInfo()
                    } else {
                        Log.w(TAG, "Failed to refresh credentials using " + authData.javaClass.simpleName)
                        userAgent().clearUserState()
                        // A failed refresh still completes the state with OK, leaving the user
                        // logged out instead of failing initialization.
                        callback.onStateComplete(StandardStatus.OK)
                    }
                }
            }
            return
        }
        Log.i(TAG, "Restore data not found for %s, leave user in logout state", userId)
        userAgent().clearUserState()
        // The no-restore-data path also completes with OK after clearing user state.
        callback.onStateComplete(StandardStatus.OK)
    }

    companion object {
        private const val TAG = "nf_userAgent_init_LastKnownUserIsNoyValid"
    }
}
