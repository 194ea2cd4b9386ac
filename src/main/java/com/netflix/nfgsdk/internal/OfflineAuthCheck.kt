package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.AppStatus
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.session.GameSession

/**
 * Checks the user authentication in offline mode.
 * <p>
 *           SignedIn, SignedInForceSelectProfile: Report OK if the game session is still
 *                                                 logged in, else report the expired
 *                                                 offline token.
 *           Other states:                         Report the SDK init failure (no connectivity).
 */
class OfflineAuthCheck(
	context: Context,
	gameAppContext: GameAppContext,
	netflixPlatform: NetflixPlatform,
	userAgent: UserAgent,
	gameSession: GameSession,
) : AuthCheck(context, gameAppContext, netflixPlatform, userAgent, gameSession) {

	/**
	 * Checks the user sign in state and either reports success to the callback
	 * or reports the failure to the SDK UI.
	 *
	 * @param callback Callback to indicate the authentication result.
	 */
	override fun checkUserAuth(callback: AuthCheckCallback) {
		Log.debug("nf_nfgSdkAuth", "checkUserAuth offline " + userAgent.userState)
		// The callback is called only when the offline token is valid; every failure goes to the
		// SDK UI instead, and the callback is never called.
		when (userAgent.userState) {
			UserAgent.UserState.SignedIn, UserAgent.UserState.SignedInForceSelectProfile -> {
				// Both signed-in states are treated alike offline, so no profile gate is shown.
				if (gameSession.hasValidOfflineToken()) {
					Log.info("nf_nfgSdkAuth", "checkUserAuth offline. OfflineAlreadyLoggedIn.")
                    callback.onCheckUserAuth(
						StatusCode.OK,
						"OfflineAlreadyLoggedIn"
					)
				} else {
					Log.error("nf_nfgSdkAuth", "checkUserAuth offline. OfflineTokenExpired")
					gameAppContext.sdkUi
						.onOfflineTokenExpired(AppStatus.NGP_OFFLINE_TOKEN_EXPIRED)
				}
			}

			else -> {
				// Any other state, NotSignedIn included, is reported as an init failure with
				// NO_CONNECTIVITY.
				Log.error("nf_nfgSdkAuth", "checkUserAuth offline. SdkInitFailed.")
				gameAppContext.sdkUi
					.onSdkInitFailed(AppStatus.NO_CONNECTIVITY)
			}
		}
	}
}
