package com.netflix.mediaclient.ui.api

import android.app.Activity
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

/** The SDK's screens as the SDK core opens them: the menu, login, profiles gate and error screens. */
interface SdkUiApi {
    fun hideNetflixMenu()

    fun createMenuView(userAgent: UserAgent?, activity: Activity, location: Int)

    fun launchErrorActivityForStatus(status: Status)

    fun onSdkInitFailed(status: Status)

    fun onNpgCheckAccessUnknownAction(status: Status)

    fun showLoginPasswordUi()

    fun showProfileGate(reason: ProfileGateReason)

    fun onOfflineTokenExpired(status: Status)

    fun onAppUpdateRequired()

    fun onGameLimitExceeded(status: Status)
}
