package com.netflix.mediaclient.ui.menu

import android.content.Context
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.autologin.request.AutoLoginTokenRequest

/** What the menu asks of the platform: versions, ESN, profiles, switch, log out and the account page's auto-login token. */
interface MenuRepository {
    fun clear()

    fun getGameAppVersion(context: Context): String

    fun getEsn(onResponse: (String?) -> Unit)

    fun getNgpUserVersion(): String

    fun refreshProfiles(onResponse: (error: Status) -> Unit)

    fun getProfilesList(onResponse: (error: Status, profilesList: List<UserProfile>?, currentProfile: UserProfile?) -> Unit)

    fun selectProfile(profileGuid: String?, pin: String, onResponse: (error: Status, currentUser: UserProfile?) -> Unit)

    fun logout(onResponse: (error: Status, message: String?) -> Unit)

    suspend fun createAutoLoginToken(): AutoLoginTokenRequest.Result
}
