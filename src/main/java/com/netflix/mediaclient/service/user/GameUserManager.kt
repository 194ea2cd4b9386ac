package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

/**
 * The user operations the SDK's screens use (GameUserManagerImpl, an agent over the user agent): log in, select a
 * profile, the login configuration, log out, the profiles and the current one, and a profile refresh. Each answer
 * comes back through the Callback member of its kind.
 */
interface GameUserManager : Agent {
    fun loginUser(loginParams: LoginParams, callback: Callback)

    fun selectProfile(profileGuid: String, pin: String?, callback: Callback?)

    fun getNgpLoginConfiguration(callback: Callback?)

    fun logoutUser(callback: Callback?)

    fun getAllProfiles(): Array<UserProfile>?

    fun getCurrentProfile(): UserProfile?

    fun refreshProfiles(callback: Callback?)

    interface Callback {
        fun onLoginComplete(status: Status, userId: String?, name: String?) {}

        fun onProfileChangeComplete(status: Status, userId: String?, name: String?, localizedMessage: String?) {}

        fun onLoginConfigResponse(status: Status, data: NgpLoginConfigurationQuery.Data?) {}

        fun onLogoutComplete(status: Status, message: String?) {}

        fun onRefreshProfilesComplete(status: Status) {}
    }
}
