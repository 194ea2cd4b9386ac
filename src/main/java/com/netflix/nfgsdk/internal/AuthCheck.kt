package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.session.GameSession

/**
 * Checks the user authentication with the Netflix service.
 * <p>
 * This abstract class provides the skeleton structure for implementations to override. The
 * methods and/or variables provided are protected.
 */
abstract class AuthCheck(
	context: Context,
	protected val gameAppContext: GameAppContext,
	protected val netflixPlatform: NetflixPlatform,
	protected val userAgent: UserAgent,
	protected val gameSession: GameSession,
) {

	/**
	 * Callback interface to indicate the status of user authentication check.
	 */
	interface AuthCheckCallback {
		/**
		 * Called when the user authentication check completes.
		 *
		 * @param statusCode Status of the authentication check.
		 * @param logReason Brief reason for logging the lookup status.
		 */
		fun onCheckUserAuth(statusCode: StatusCode, logReason: String)
	}

	/**
	 * Checks the user authentication.
	 *
	 * @param callback Callback to indicate the authentication result.
	 */
	abstract fun checkUserAuth(callback: AuthCheckCallback)
}
