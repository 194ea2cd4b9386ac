package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

/**
 * What the sign-in flow asks of the user agent. Callbacks may arrive on any thread.
 */
interface AuthRepository {
    val isLoggedIn: Boolean

    fun fetchLoginConfig(callback: (Status, NgpLoginConfigurationQuery.Data?) -> Unit)

    fun getProfilesList(callback: (Status?, List<UserProfile>) -> Unit)

    fun refreshProfiles(callback: (Status) -> Unit)

    fun selectProfile(profileGuid: String, pin: String, callback: (Status?, UserProfile?) -> Unit)

    fun login(loginParams: LoginParams, callback: (Status?) -> Unit)
}
