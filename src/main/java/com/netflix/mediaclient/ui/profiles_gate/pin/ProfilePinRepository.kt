/*
 * Selects a PIN-locked profile by passing the GUID and PIN to the user agent through withUserAgent
 * and selectProfileWith, dropping the localized message; a missing agent or a failed switch gives
 * a null profile.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.auth.selectProfileWith
import com.netflix.mediaclient.ui.auth.withUserAgent

/** The PIN dialog's repository over the platform's user agent. */
class ProfilePinRepository : IProfilePinRepository {
    override fun selectProfile(profileGuid: String, pin: String, callback: (Status, UserProfile?) -> Unit) {
        withUserAgent({ callback(it, null) }) { agent ->
            selectProfileWith(agent, profileGuid, pin) { status, profile, _ -> callback(status, profile) }
        }
    }
}
