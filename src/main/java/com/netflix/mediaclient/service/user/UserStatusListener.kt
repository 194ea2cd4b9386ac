package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status

/**
 * Told of the user's state changes by the user agent (login, logout with its reason, a profile
 * change and whether it succeeded). A listener overrides only the events it needs.
 */
interface UserStatusListener {
    fun onLogin() {}

    fun onLogout(logoutReason: UserAgent.LogoutReason) {}

    fun onProfileChange(success: Boolean) {}

    /** A logout request that ended, with its status and the server's message. */
    fun onUserLogOut(status: Status, localizedMessage: String?) {}
}
