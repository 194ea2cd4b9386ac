/*
 * Connects the menu settings screen to the platform's service agents. Most operations register an
 * AgentReadyListener with NetflixPlatformProvider for the agent they need. They answer through the
 * caller's callback: from onReady with the agent's result, or from onFailed with a logged failure
 * value. The only shared state is currentProfile, which getProfilesList fills and clear resets.
 * createAutoLoginToken wraps the same listener pattern in suspendCoroutine and does the token
 * request in an IO coroutine, so the caller simply awaits one result.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusCodes
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.HostingAppVersionUtil
import com.netflix.nfgsdk.internal.autologin.AutoLoginTokenStatus as ErrorType
import com.netflix.nfgsdk.internal.autologin.request.AutoLoginTokenRequest as AutoLoginTokenFetcher
import com.netflix.nfgsdk.internal.graphql.data.types.TokenScope as Event
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MenuSettingsRepository :
    MenuRepository {

    /**
     * Profile cached from the last successful getProfilesList; it is only read back when the agent
     * returns no profile list.
     */
    private var currentProfile: UserProfile? = null

    /**
     * Only drops the cached profile; listeners already registered still deliver their callbacks.
     */
    override fun clear() {
        currentProfile = null
    }

    override fun getGameAppVersion(context: Context): String =
        HostingAppVersionUtil.getHostingAppVersionName(context)

    /**
     * Answers asynchronously; onResponse may run later, once the DeviceAuthAgent is ready or has
     * failed.
     */
    override fun getEsn(onResponse: (String?) -> Unit) {
        // Logs the failure and supplies the value passed to onResponse when the agent cannot be
        // obtained.
        fun getEsnError(): String? {
            Log.Error(TAG, "getEsn NetflixPlatformProvider registerAgentReadyListener failed")
            return ""
        }
        NetflixPlatformProvider.registerAgentReadyListener(
            DeviceAuthAgent::class.java,
            object : AgentReadyListener<DeviceAuthAgent> {
                override fun onFailed() {
                    onResponse(getEsnError())
                }

                override fun onReady(agent: DeviceAuthAgent) {
                    // The ESN is read from the agent's esnProvider at the moment the agent becomes
                    // ready, not cached here.
                    val esn = agent.esnProvider.esn
                    onResponse(esn)
                }
            })
    }

    /**
     * Returns a fixed literal synchronously; no agent is consulted.
     */
    override fun getNgpUserVersion(): String {
        return "0.11.5+331.0954a4ba"
    }

    /**
     * The Status from the agent reaches onResponse through RefreshProfilesCallback; an agent
     * failure reports NGP_PLATFORM_NOT_CREATED instead.
     */
    override fun refreshProfiles(onResponse: (error: Status) -> Unit) {
        fun refreshProfilesError() {
            Log.Error(
                TAG,
                "refreshProfiles NetflixPlatformProvider registerAgentReadyListener failed"
            )
            onResponse.invoke(StatusCodes.NGP_PLATFORM_NOT_CREATED)
        }
        NetflixPlatformProvider.registerAgentReadyListener(
            GameUserManager::class.java,
            object : AgentReadyListener<GameUserManager> {
                override fun onFailed() = refreshProfilesError()

                override fun onReady(agent: GameUserManager) {
                    agent.refreshProfiles(RefreshProfilesCallback(onResponse))
                }
            })
    }

    override fun getProfilesList(
        onResponse: (
            error: Status,
            profilesList: List<UserProfile>?,
            currentProfile: UserProfile?
        ) -> Unit
    ) {
        // On failure the list argument is an empty list rather than null, and the current profile
        // is null.
        fun getProfilesError() {
            Log.Error(
                TAG,
                "getProfilesList NetflixPlatformProvider registerAgentReadyListener failed"
            )
            onResponse.invoke(
                StatusCodes.NGP_PLATFORM_NOT_CREATED,
                listOf(),
                null,
            )
        }
        NetflixPlatformProvider.registerAgentReadyListener(
            GameUserManager::class.java,
            object : AgentReadyListener<GameUserManager> {
                override fun onFailed() = getProfilesError()

                override fun onReady(agent: GameUserManager) {
                    // getAllProfiles may yield null, so the copied list stays nullable and picks
                    // which branch reports below.
                    val lst: List<UserProfile>? = agent.getAllProfiles()?.toList()
                    // Cached before either branch runs, so the empty-list branch reports the
                    // profile fetched just now.
                    currentProfile = agent.getCurrentProfile()
                    lst?.let {
                        // This branch passes a fresh getCurrentProfile call rather than the cached
                        // field; both come from the same agent.
                        onResponse.invoke(
                            StatusCodes.OK,
                            it,
                            agent.getCurrentProfile()
                        )
                    } ?: run {
                        // No profiles available: report an empty list with the cached profile
                        onResponse.invoke(
                            StatusCodes.OK,
                            listOf(),
                            currentProfile
                        )
                    }
                }
            })
    }

    override fun selectProfile(
        profileGuid: String?,
        pin: String,
        onResponse: (error: Status, currentUser: UserProfile?) -> Unit
    ) {
        fun selectProfileError() {
            Log.Error(
                TAG,
                "selectProfile NetflixPlatformProvider registerAgentReadyListener failed"
            )
            onResponse.invoke(StatusCodes.NGP_PLATFORM_NOT_CREATED, null)
        }
        NetflixPlatformProvider.registerAgentReadyListener(
            GameUserManager::class.java,
            object : AgentReadyListener<GameUserManager> {
                override fun onFailed() = selectProfileError()

                override fun onReady(agent: GameUserManager) {
                    // A null profileGuid is passed on as an empty string, so the agent decides how
                    // to treat it.
                    agent.selectProfile(
                        profileGuid.orEmpty(),
                        pin,
                        SelectProfileCallback(
                            onResponse,
                            agent
                        )
                    )
                }
            })
    }

    override fun logout(onResponse: (error: Status, message: String?) -> Unit) {
        fun logoutError() {
            Log.Error(TAG, "logout NetflixPlatformProvider registerAgentReadyListener failed")
            onResponse.invoke(StatusCodes.NGP_PLATFORM_NOT_CREATED, null)
        }
        NetflixPlatformProvider.registerAgentReadyListener(
            GameUserManager::class.java,
            object : AgentReadyListener<GameUserManager> {
                override fun onFailed() = logoutError()

                override fun onReady(agent: GameUserManager) {
                    // LogoutCallback carries the agent's result to onResponse; agent failure
                    // reports NGP_PLATFORM_NOT_CREATED with a null message.
                    agent.logoutUser(LogoutCallback(onResponse))
                }
            })
    }

    /**
     * TAG and the LogTag name share the same string, so both log paths use one tag.
     */
    companion object : LogTag("MenuSettingsRepository") {
        const val TAG = "MenuSettingsRepository"
    }

    /**
     * Suspends until one path resumes: agent failure, an exception caught by the handler, or a
     * completed token request.
     */
    override suspend fun createAutoLoginToken(): AutoLoginTokenFetcher.Result {
        return suspendCoroutine { coroutine ->
            val coroutineExceptionHandler =
                CoroutineExceptionHandler { _, exception ->
                    // Exceptions reaching this handler are logged and the caller is resumed with
                    // ErrorType.Unknown and a null token.
                    Log.ErrorWithCause(
                        "MenuSettingsRepository",
                        "WebViewRepositoryImpl Failed",
                        exception
                    )
                    coroutine.resume(
                        AutoLoginTokenFetcher.Result(
                            ErrorType.Unknown,
                            null
                        )
                    )
                }
            // Local helper that shares the method's name; it logs and resumes the caller with
            // Unknown and a null token when the UserAgent cannot be obtained.
            fun createAutoLoginToken() {
                Log.Error(logTag, "createAutoLoginToken registerAgentReadyListener failed")
                coroutine.resume(
                    AutoLoginTokenFetcher.Result(
                        ErrorType.Unknown,
                        null
                    )
                )
            }
            NetflixPlatformProvider.registerAgentReadyListener(UserAgent::class.java,
                object : AgentReadyListener<UserAgent> {
                    override fun onFailed() {
                        createAutoLoginToken()
                    }

                    override fun onReady(agent: UserAgent) {
                        // The token request is built for the ACCOUNT_LITE_SESSION_TRANSFER scope
                        // using the ready UserAgent.
                        AutoLoginTokenFetcher(
                            agent,
                            Event.ACCOUNT_LITE_SESSION_TRANSFER
                        ).apply {
                            // fetchAuthToken runs inside the block passed to launch together with
                            // the handler above, and its result becomes the return value of this
                            // method.
                            CoroutineScope(Dispatchers.IO).launch(coroutineExceptionHandler) {
                                // The request's own createAutoLoginToken is called here, not the
                                // enclosing method; its result is logged and handed straight to
                                // the suspended caller.
                                val authToken = this@apply.createAutoLoginToken()
                                Log.Debug(TAG, "createAutoLoginToken  Response $authToken")
                                coroutine.resume(authToken)
                            }
                        }
                    }
                })
        }
    }
}
