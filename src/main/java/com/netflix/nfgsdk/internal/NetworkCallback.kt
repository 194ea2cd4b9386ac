package com.netflix.nfgsdk.internal

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.auth.NetflixStatusMapper
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameAccessResult
import com.netflix.nfgsdk.internal.access.GameCheckAccessCallback

/**
 * Hands the NGP access check's answer to the auth check's callback with the reason to log: a
 * granted check gives its status, a denial the status of its action, a failure its status.
 */
class NetworkCallback(
    private val callback: AuthCheck.AuthCheckCallback,
    private val reason: String,
) : GameCheckAccessCallback {
    override fun onResult(result: GameAccessResult) {
        val denied = result.accessDenied
        val status: Status = if (denied == null) result.status
        else NetflixStatusMapper.fromLimitAction(denied.action ?: "", denied.message)
        callback.onCheckUserAuth(status.statusCode, reason)
    }

    override fun onError(status: Status) {
        callback.onCheckUserAuth(status.statusCode, reason)
    }
}
