/*
 * Implements the SDK's UI callbacks by sending failure statuses to an error screen and auth or
 * profile-gate requests to an auth screen, each started from the application context taken from
 * the game app context. Error paths all pass through launchErrorActivityForStatus, which packs the
 * Status into a Bundle for SdkErrorActivity. One nullable field holds the in-game menu popup: it
 * is created on first show, reused by later shows, and cleared on hide.
 */
package com.netflix.mediaclient.ui.impl

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.ui.game.GamesMenuPopupWindow
import com.netflix.mediaclient.util.StatusBundleConverter
import com.netflix.nfgsdk.internal.GameAppContext

internal class SdkUiImpl(
    val gameAppContext: GameAppContext
) : SdkUiApi {

    private val appContext: Context = gameAppContext.applicationContext

    /**
     * Tied to the activity given to the first createMenuView call after a hide; later calls reuse
     * it until hideNetflixMenu sets it back to null.
     */
    private var popupWindow: GamesMenuPopupWindow? = null

    override fun hideNetflixMenu() {
        Log.i("sdkUiImpl", "hideNetflixMenu popupWindow dismiss")
        popupWindow?.hide()
        // Dropping the reference makes the next createMenuView build a new window for the activity
        // it is given then.
        popupWindow = null
    }

    override fun createMenuView(userAgent: UserAgent?, activity: Activity, location: Int) {
        // If check is added to avoid multiple popup windows.
        if (popupWindow == null) {
            popupWindow = GamesMenuPopupWindow(activity)
        }
        // If the window already existed, the same instance is shown again, with the new userAgent,
        // activity and location passed to show.
        popupWindow?.show(userAgent, activity, location)
    }

    override fun launchErrorActivityForStatus(status: Status) {
        Log.i("sdkUiImpl", "launchErrorActivityForStatus $status")
        val args = Bundle()
        StatusBundleConverter.writeTo(status, args)
        // Launched from the application context, not from an Activity.
        SdkErrorActivity.startSdkErrorActivity(appContext, args)
    }

    override fun onSdkInitFailed(status: Status) {
        Log.i("sdkUiImpl", "onSdkInitFailed $status")
        launchErrorActivityForStatus(status)
    }

    override fun onNpgCheckAccessUnknownAction(status: Status) {
        Log.i("sdkUiImpl", "onNpgCheckAccessUnknownAction $status")
        launchErrorActivityForStatus(status)
    }
    override fun showLoginPasswordUi() {
        SdkAuthActivity.startSdkAuthActivity(appContext)
    }
    override fun showProfileGate(reason: ProfileGateReason) {
        Log.d("sdkUiImpl", "Show profile gate")
        SdkAuthActivity.startSdkAuthActivityForProfileGate(appContext, reason)
    }
    override fun onOfflineTokenExpired(status: Status) {
        launchErrorActivityForStatus(status)
    }
    override fun onAppUpdateRequired() {
        Log.i("sdkUiImpl", "onAppUpdateRequired")
        // The caller supplies no status here, so a fixed constant is shown.
        launchErrorActivityForStatus(StatusConstants.NGP_ACCESS_APP_UPDATE_REQUIRED)
    }
    override fun onGameLimitExceeded(status: Status) {
        Log.w("sdkUiImpl", "onGameLimitExceeded")
        launchErrorActivityForStatus(status)
    }

    companion object
}
