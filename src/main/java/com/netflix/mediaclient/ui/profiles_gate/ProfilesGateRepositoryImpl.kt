/*
 * Implements ProfilesGateRepository by running each call on the platform's UserAgent through
 * withUserAgent. If the agent fails to come up, the caller gets NGP_PLATFORM_NOT_CREATED with an
 * empty list or null values. Profile selection goes through selectProfileWith and keeps its
 * localized message for the gate.
 */
package com.netflix.mediaclient.ui.profiles_gate

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.auth.selectProfileWith
import com.netflix.mediaclient.ui.auth.withUserAgent

/**
 * The profiles gate's repository over the platform's user agent.
 */
class ProfilesGateRepositoryImpl : ProfilesGateRepository {
    override fun getProfilesList(callback: (Status, List<UserProfile>) -> Unit) {
        withUserAgent({ callback(it, emptyList()) }) { agent ->
            callback(CommonStatus.OK, agent.allProfiles?.toList() ?: emptyList())
        }
    }

    override fun logout(callback: (Status, String?) -> Unit) {
        // Without an agent the message is null; otherwise the agent's own logout message is passed
        // on.
        withUserAgent({ callback(it, null) }) { agent ->
            agent.logoutUser(object : UserAgentCallback {
                override fun onLogoutComplete(status: Status, message: String?) = callback(status, message)
            })
        }
    }

    override fun refreshProfiles(callback: (Status) -> Unit) {
        withUserAgent(callback) { agent ->
            agent.refreshProfiles(object : UserAgent.RefreshAccountCallback {
                override fun onRefreshResult(data: AccountData?, status: Status) = callback(status)
            })
        }
    }

    override fun selectProfile(profileGuid: String, pin: String, callback: (Status, UserProfile?, String?) -> Unit) {
        // Unlike the sign-in and PIN repositories, this one forwards the localized message as
        // well.
        withUserAgent({ callback(it, null, null) }) { agent -> selectProfileWith(agent, profileGuid, pin, callback) }
    }
}
