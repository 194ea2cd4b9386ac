/*
 * Connects the identity UI to platform agents. Each operation registers an AgentReadyListener with
 * NetflixPlatformProvider and acts once the UserAgent or GameUserManager is ready. The two suspend
 * functions wrap that callback in suspendCoroutine and run the network request in a new
 * IO-dispatcher scope. They resume the caller with the request's result, or with an
 * IdentityError.Unknown result if the agent fails or the request throws. Profile listing stays
 * callback-based and stores the manager's current profile in the profile field.
 */
package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.playeridentity.HandleStatus as IdentityError
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class IdentityRepositoryImpl : IdentityRepository {

    companion object {
        const val TAG = "IdentityRepositoryImpl"
    }

    /**
     * getProfilesList writes this on each ready callback. It stays null until then, or when the
     * manager has no current profile.
     */
    private var profile: UserProfile? = null

    // This function checks the availability of a handle by interacting with a UserAgent.
    override suspend fun checkHandleAvailability(
        handle: String
    ): CheckHandleAvailabilityRequest.Result = suspendCoroutine { continuation ->
        NetflixPlatformProvider.registerAgentReadyListener(UserAgent::class.java, object : AgentReadyListener<UserAgent> {
            // When the agent cannot be obtained, the suspended caller still resumes, getting
            // Unknown and a null second field instead of hanging.
            override fun onFailed() {
                Log.e(TAG, "checkHandleAvailability registerAgentReadyListener failed")
                continuation.resume(CheckHandleAvailabilityRequest.Result(IdentityError.Unknown, null))
            }
            override fun onReady(agent: UserAgent) {
                val request = CheckHandleAvailabilityRequest(agent, handle)

                // Runs the request in a new coroutine; failures are logged and reported as Unknown
                CoroutineScope(Dispatchers.IO).launch(
                    CoroutineExceptionHandler { _, exception ->
                        Log.e(TAG, "IdentityRepository Failed", exception)
                        // An exception thrown by checkAvailability ends up here instead of in the
                        // IO scope, so the caller still receives a result.
                        continuation.resume(CheckHandleAvailabilityRequest.Result(IdentityError.Unknown, null))
                    }
                ) {
                    // This call runs on Dispatchers.IO, so the network work stays off whatever
                    // thread delivered onReady.
                    val result = request.checkAvailability()
                    Log.d(TAG, "CheckHandleAvailabilityRequest $handle Response $result")
                    continuation.resume(result)
                }
            }
        })
    }

    // This function fetches a list of user profiles for a game user asynchronously
    override fun getProfilesList(onResponse: (Status, List<UserProfile>, UserProfile?) -> Unit) {
        NetflixPlatformProvider.registerAgentReadyListener(
            GameUserManager::class.java,
            object : AgentReadyListener<GameUserManager> {
                override fun onFailed() {
                    Log.e(
                        TAG,
                        "getProfilesList NetflixPlatformProvider registerAgentReadyListener failed"
                    )
                    // The failure path always reports FAILURE, an empty list and no current
                    // profile.
                    onResponse(CommonStatus.FAILURE, emptyList(), null)
                }

                override fun onReady(agent: GameUserManager) {
                    // A null from getAllProfiles is turned into an empty list below, still with
                    // status OK. Callers therefore see FAILURE only when the agent itself fails.
                    val profiles = agent.getAllProfiles()?.toList()
                    profile = agent.getCurrentProfile()
                    if (profiles != null) {
                        onResponse(CommonStatus.OK, profiles, agent.getCurrentProfile())
                    }
                    else {
                        onResponse(CommonStatus.OK, emptyList(), profile)
                    }
                }
            })
    }

    //This function sets the handle for a user profile by making an asynchronous call via a coroutine
    override suspend fun setHandle(handle: String): SetHandleRequest.Result = suspendCoroutine { continuation ->
        NetflixPlatformProvider.registerAgentReadyListener(UserAgent::class.java, object : AgentReadyListener<UserAgent> {
            override fun onFailed() {
                Log.e(TAG, "checkHandleAvailability registerAgentReadyListener failed")
                // Matches the shape of the exception path below: Unknown status with both optional
                // fields null.
                continuation.resume(SetHandleRequest.Result(IdentityError.Unknown, null, null))
            }

            override fun onReady(agent: UserAgent) {
                val request = SetHandleRequest(agent, handle)

                // Runs the request in a new coroutine; failures are logged and reported as Unknown
                CoroutineScope(Dispatchers.IO).launch(
                    CoroutineExceptionHandler { _, exception ->
                        Log.e(TAG, "IdentityRepository Failed", exception)
                        continuation.resume(SetHandleRequest.Result(IdentityError.Unknown, null, null))
                    }
                ) {
                    // If execute throws, neither the refresh nor the resume below runs, and the
                    // exception handler supplies the Unknown result instead.
                    val result = request.execute()
                    Log.d(TAG, "CheckHandleAvailabilityRequest $handle Response $result")
                    // Refresh the profiles after the handle was set.
                    agent.refreshProfiles(null)
                    // The caller resumes only after the profile refresh has been requested, so a
                    // profile list fetched next can reflect the new handle.
                    continuation.resume(result)
                }
            }
        })
    }
}
