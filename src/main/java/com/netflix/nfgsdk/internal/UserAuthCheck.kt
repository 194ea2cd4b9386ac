package com.netflix.nfgsdk.internal

import com.netflix.mediaclient.StatusCode

/**
 * The result of a user-auth check that an SDK screen asked for.
 */
interface UserAuthCheck {
    fun interface Callback {
        fun onCheckUserAuth(statusCode: StatusCode, logReason: String?)
    }
}
