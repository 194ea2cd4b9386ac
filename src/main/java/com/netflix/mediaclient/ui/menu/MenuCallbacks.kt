package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/** Hands a profile refresh's status to the menu. */
class RefreshProfilesCallback(private val onResponse: (Status) -> Unit) : GameUserManager.Callback {
    override fun onRefreshProfilesComplete(status: Status) = onResponse(status)
}

/** Hands a profile switch's status and the then current profile to the menu. */
class SelectProfileCallback(
    private val onResponse: (Status, UserProfile?) -> Unit,
    private val agent: GameUserManager
) : GameUserManager.Callback {
    override fun onProfileChangeComplete(status: Status, userId: String?, name: String?, localizedMessage: String?) =
        onResponse(status, agent.getCurrentProfile())
}

/** Hands a log out's status and message to the menu. */
class LogoutCallback(private val onResponse: (Status, String?) -> Unit) : GameUserManager.Callback {
    override fun onLogoutComplete(status: Status, message: String?) = onResponse(status, message)
}
