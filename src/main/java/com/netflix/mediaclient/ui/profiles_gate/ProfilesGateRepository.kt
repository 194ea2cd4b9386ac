package com.netflix.mediaclient.ui.profiles_gate

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/**
 * What the profiles gate asks of the user agent. Callbacks may arrive on any thread.
 */
interface ProfilesGateRepository {
    fun getProfilesList(callback: (Status, List<UserProfile>) -> Unit)

    fun logout(callback: (Status, String?) -> Unit)

    fun refreshProfiles(callback: (Status) -> Unit)

    fun selectProfile(profileGuid: String, pin: String, callback: (Status, UserProfile?, String?) -> Unit)
}
