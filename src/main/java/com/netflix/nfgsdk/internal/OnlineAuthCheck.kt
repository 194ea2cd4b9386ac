package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.nfgsdk.internal.session.GameSession

/**
 * Checks the user authentication while connected.
 * <p>
 *           NotSignedIn:                Start the login flow.
 *           SignedIn:                   Force a logout if the game session asks for it, else
 *                                       perform a shared logout check, then check the NGP access.
 *           SignedInForceSelectProfile: Force a logout if the game session asks for it, else
 *                                       perform a shared logout check, then show the profile gate.
 *           Other states:               Nothing is done.
 */
class OnlineAuthCheck(
	context: Context,
	gameAppContext: GameAppContext,
	netflixPlatform: NetflixPlatform,
	userAgent: UserAgent,
	gameSession: GameSession,
) : AuthCheck(context, gameAppContext, netflixPlatform, userAgent, gameSession) {

	/**
	 * Checks the user sign in state and, based on it, starts the login flow,
	 * a forced logout or a shared logout check.
	 *
	 * @param callback Callback to indicate the authentication result.
	 */
	override fun checkUserAuth(callback: AuthCheckCallback) {
		Log.info("nf_nfgSdkAuth", "checkUserAuth connected " + userAgent.userState)
		// Only the SignedIn path hands the callback on; NotSignedIn, SignedInForceSelectProfile
		// and the other states never call it here.
		when (userAgent.userState) {
			UserAgent.UserState.NotSignedIn -> {
				Log.info("nf_nfgSdkAuth", "checkUserAuth NotSignedIn. Start login flow...")
				netflixPlatform.serviceLocator().getService(UserAgent::class.java)!!
					.startSsoFlow()
			}

			UserAgent.UserState.SignedInForceSelectProfile -> {
				// As on SignedIn, a forced logout skips the shared logout check and the profile
				// gate.
				if (gameSession.shouldForceLogout()) {
					Log.info(
						"nf_nfgSdkAuth",
						"force logout performed on SignedInForceSelectProfile"
					)
					userAgent.requestNgpAccessLogout(
						UserAgent.LogoutReason.NgpAccessDeniedLogoutSuggested,
						null
					)
				} else {
					// The check reports its answer through the lambda; true leads to a shared
					// logout, false to the profile gate.
					userAgent.performSharedLogoutCheck { doLogout: Boolean ->
						checkSharedLogoutNoProfile(
							this,
							doLogout
						)
					}
				}
			}

			UserAgent.UserState.SignedIn -> {
				// A forced logout takes precedence, so the shared logout check and the NGP access
				// check are skipped.
				if (gameSession.shouldForceLogout()) {
					// Force a logout when the game session asks for it.
					Log.info("nf_nfgSdkAuth", "force logout performed on SignedIn")
					userAgent.requestNgpAccessLogout(
						UserAgent.LogoutReason.NgpAccessDeniedLogoutSuggested,
						null
					)
				} else {
					Log.info("nf_nfgSdkAuth", "checkUserAuth SignedIn")
					userAgent.performSharedLogoutCheck { doLogout: Boolean ->
						checkSharedLogoutAndNgpAccess(
							this,
							callback,
							"onlineSignedIn",
							doLogout
						)
					}
				}
			}

			else -> {
			}
		}
	}

	companion object {
		private fun checkSharedLogoutAndNgpAccess(
			server: OnlineAuthCheck,
			callback: AuthCheckCallback,
			reason: String,
			shouldLogout: Boolean,
		) {
			Log.debug("nf_nfgSdkAuth", "checkSharedLogoutAndNgpAccess shouldLogout=$shouldLogout")
			// On a shared logout the callback is not called; only the NGP access check reports
			// through it.
			if (shouldLogout) {
				server.userAgent.requestSharedLogout()
			} else {
				// Check the NGP access; the result goes to the callback.
				server.gameSession.checkNgpAccess(
					NetworkCallback(callback, reason)
				)
			}
		}

		private fun checkSharedLogoutNoProfile(server: OnlineAuthCheck, shouldLogout: Boolean) {
			Log.debug(
				"nf_nfgSdkAuth",
				"checkSharedLogoutNoProfile shouldLogout=$shouldLogout"
			)
			if (shouldLogout) {
				server.userAgent.requestSharedLogout()
			} else {
				Log.debug(
					"nf_nfgSdkAuth",
					"checkUserAuth SignedInForceSelectProfile, start profile gate"
				)
				// The profile gate is opened with the currentProfileIncomplete reason.
				server.gameAppContext.sdkUi
					.showProfileGate(ProfileGateReason.currentProfileIncomplete)
			}
		}
	}
}
