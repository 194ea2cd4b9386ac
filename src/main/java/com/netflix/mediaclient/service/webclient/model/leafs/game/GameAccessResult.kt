package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.android.app.Status

/**
 * The server's verdict on the game-access check. status is OK for an answered check; a denial is
 * carried in accessDenied (the action the server asks for and its message), a limit that stops
 * play in a status of its own. gamePurchaseInitToken is the play token the server handed out.
 */
data class GameAccessResult(
    val status: Status,
    val gamePurchaseInitToken: String?,
    val rights: String?,
    val rightsError: RightsError?,
    val accessDenied: AccessDenied?,
) {
    data class RightsError(val reason: String?, val message: String?)

    data class AccessDenied(val message: String?, val action: String?)

    /** True only for an answered check that neither denied access nor hit a limit. */
    val isGranted: Boolean
        get() = status.isSucceeded() && accessDenied == null
}
