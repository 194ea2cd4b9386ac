package com.netflix.nfgsdk.internal

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus

/**
 * The SDK's answer to its own auth check (checkUserAuth): a granted check tells the game's handlers the user
 * state; a denial or an error opens the SDK's screen for it (app update, game limit, unknown action, or the
 * error screen).
 */
class AuthCheckCallback(private val sdk: NetflixSdkImpl) : AuthCheck.AuthCheckCallback {
    override fun onCheckUserAuth(statusCode: StatusCode, logReason: String) {
        Log.info("nf_nfgSdk", "onCheckUserAuth $statusCode reason=$logReason")
        val sdkUi = sdk.gameAppContext.sdkUi
        when (statusCode) {
            StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED -> sdkUi.onAppUpdateRequired()
            StatusCode.NGP_ACCESS_DENIED_UNKNOWN_ACTION -> sdkUi.onNpgCheckAccessUnknownAction(NetflixStatus(statusCode))
            StatusCode.NGP_LIMIT_TOKENS_EXCEEDED, StatusCode.NGP_LIMIT_ONLINE_SLOTS_EXCEEDED,
            StatusCode.NGP_LIMIT_NO_SLOTS_AVAILABLE, StatusCode.NGP_LIMIT_ERROR_UNKNOWN_ACTION ->
                sdkUi.onGameLimitExceeded(NetflixStatus(statusCode))
            else -> if (statusCode.isSucceeded) {
                sdk.onUserStateChange("checkUserAuth $logReason")
            } else {
                sdkUi.launchErrorActivityForStatus(NetflixStatus(statusCode))
            }
        }
    }
}
