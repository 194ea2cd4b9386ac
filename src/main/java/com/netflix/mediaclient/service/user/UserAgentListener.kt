package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.StatusCode

/**
 * A [UserStatusListener] told as well of the user agent's account and credential events: no profile available, the
 * credentials refreshed, the refresh token invalid, the account deleted, the profile updated, a key exchange failed.
 */
abstract class UserAgentListener : UserStatusListener {
    abstract fun onUserProfileNotAvailable()

    abstract fun onUserCredentialsRefreshed()

    abstract fun onRefreshTokenInvalid(e: Throwable)

    abstract fun onUserAccountDeleted()

    abstract fun onUserProfileUpdated(status: StatusCode)

    abstract fun onKeyExchangeFailure(status: StatusCode, shouldRetry: Boolean)
}
