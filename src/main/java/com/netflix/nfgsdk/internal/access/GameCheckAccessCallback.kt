package com.netflix.nfgsdk.internal.access

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameAccessResult

/** The outcome of GameAccessChecker.checkAccess: the server's answer, or the status of a failed request. */
interface GameCheckAccessCallback {
    fun onResult(result: GameAccessResult)

    fun onError(status: Status)
}
