package com.netflix.nfgsdk.internal.session

import com.netflix.mediaclient.service.Agent
import com.netflix.nfgsdk.internal.access.GameCheckAccessCallback

/**
 * The game's session, a platform service (NetflixSdkImpl gets it by class from the platform's
 * agents): its id, its refresh, the offline token, a forced logout and the NGP access check.
 */
interface GameSession : Agent {
    fun currentSessionId(): String?

    fun refresh(callback: Runnable?)

    fun hasValidOfflineToken(): Boolean

    fun shouldForceLogout(): Boolean

    /** Asks the service whether the current profile may play; the answer goes to the callback. */
    fun checkNgpAccess(callback: GameCheckAccessCallback)
}
