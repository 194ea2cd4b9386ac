/*
 * Implements the sign-in flow's AuthRepository by forwarding each call to the platform's
 * UserAgent. withUserAgent registers a ready listener and runs the call once the agent is ready.
 * If the agent fails to come up, the caller gets NGP_PLATFORM_NOT_CREATED with an empty list or
 * null result. The agent answers through one-method callback objects, and each is turned into the
 * caller's Kotlin lambda. selectProfileWith is also used by the profiles gate and PIN
 * repositories, which is why its callback carries the localized message.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

/**
 * Runs [block] with the platform's user agent once it is ready; without one, [onFailed] gets
 * NGP_PLATFORM_NOT_CREATED.
 */
internal fun withUserAgent(onFailed: (Status) -> Unit, block: (UserAgent) -> Unit) {
    NetflixPlatformProvider.registerAgentReadyListener(UserAgent::class.java, object : AgentReadyListener<UserAgent> {
        override fun onReady(agent: UserAgent) = block(agent)

        override fun onFailed() = onFailed(NetflixStatus(StatusCode.NGP_PLATFORM_NOT_CREATED))
    })
}

/** Selects a profile and answers with the agent's current profile once the switch succeeded. */
internal fun selectProfileWith(
    agent: UserAgent, profileGuid: String, pin: String, callback: (Status, UserProfile?, String?) -> Unit
) {
    agent.selectProfile(profileGuid, pin, object : UserAgentCallback {
        override fun onProfileChangeComplete(status: Status, userId: String?, name: String?, localizedMessage: String?) {
            // The current profile is read only after a successful switch, so a failed status
            // always comes with a null profile; the localized message is passed on either way.
            callback(status, if (status.isSuccess()) agent.currentProfile else null, localizedMessage)
        }
    })
}

/**
 * The sign-in flow's repository over the platform's user agent.
 */
class SdkAuthRepository : AuthRepository {
    /**
     * Reads the agent straight from the service locator instead of waiting for it, so a missing
     * platform, locator result or agent all read as not logged in.
     */
    override val isLoggedIn: Boolean
        get() = NetflixPlatformProvider.getNetflixPlatform()?.serviceLocator()
            ?.getService(UserAgent::class.java)?.isUserLoggedIn == true

    override fun fetchLoginConfig(callback: (Status, NgpLoginConfigurationQuery.Data?) -> Unit) {
        withUserAgent({ callback(it, null) }) { agent ->
            agent.getNgpLoginConfiguration(object : UserAgent.NgpLoginConfigCallback {
                override fun onLoginConfigSuccess(loginConfigData: NgpLoginConfigurationQuery.Data) =
                    callback(CommonStatus.OK, loginConfigData)

                override fun onLoginConfigFail(status: Status) = callback(status, null)
            })
        }
    }

    override fun getProfilesList(callback: (Status?, List<UserProfile>) -> Unit) {
        // The agent's profiles are copied into a new list; a null list becomes empty, and the
        // status is still OK.
        withUserAgent({ callback(it, emptyList()) }) { agent ->
            callback(CommonStatus.OK, agent.allProfiles?.toList() ?: emptyList())
        }
    }

    override fun refreshProfiles(callback: (Status) -> Unit) {
        withUserAgent(callback) { agent ->
            agent.refreshProfiles(object : UserAgent.RefreshAccountCallback {
                override fun onRefreshResult(data: AccountData?, status: Status) = callback(status)
            })
        }
    }

    override fun selectProfile(profileGuid: String, pin: String, callback: (Status?, UserProfile?) -> Unit) {
        withUserAgent({ callback(it, null) }) { agent ->
            selectProfileWith(agent, profileGuid, pin) { status, profile, _ -> callback(status, profile) }
        }
    }

    override fun login(loginParams: LoginParams, callback: (Status?) -> Unit) {
        withUserAgent(callback) { agent ->
            agent.loginUser(loginParams, object : UserAgentCallback {
                override fun onLoginComplete(status: Status, userId: String?, name: String?) = callback(status)
            })
        }
    }
}
