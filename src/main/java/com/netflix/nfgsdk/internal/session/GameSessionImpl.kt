package com.netflix.nfgsdk.internal.session

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.game.access.GameAccessChecker
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameAccessResult
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.access.GameCheckAccessCallback
import com.netflix.nfgsdk.internal.offline.OfflineTokenAgent

/**
 * The game session (GameSession), an agent started after the user agent. It runs the NGP access check of the current
 * profile (GameAccessChecker, sending the play token held so far) and keeps the play token a granted check hands out
 * as the offline token (OfflineToken), which lets a signed-in user play without a connection until it expires. A
 * denial whose action is FORCE_LOGOUT or LOGOUT_SUGGESTED makes shouldForceLogout true until the next answer. The
 * session id is the gameplay timer's (sessionIdSource).
 */
class GameSessionImpl(
    clientContext: PlatformClientContext,
    dependencies: List<String>,
    private val sessionIdSource: () -> String?,
) : BaseAgent(clientContext, dependencies), GameSession, OfflineTokenAgent {
    private val offlineToken = OfflineToken()

    @Volatile
    private var forceLogout = false

    override fun getName() = "gameSession"

    override fun doInit() {
        offlineToken.load(appContext)
        initCompleted(CommonStatus.OK)
    }

    override fun currentSessionId(): String? = sessionIdSource()

    override fun refresh(callback: Runnable?) {
        checkNgpAccess(object : GameCheckAccessCallback {
            override fun onResult(result: GameAccessResult) {
                callback?.run()
            }

            override fun onError(status: Status) {
                callback?.run()
            }
        })
    }

    /** No token held (none stored, or cleared at logout) is no valid token. */
    override fun hasValidOfflineToken(): Boolean = offlineToken.token.isNotEmpty() && offlineToken.isValid()

    override fun shouldForceLogout(): Boolean = forceLogout

    override fun checkNgpAccess(callback: GameCheckAccessCallback) {
        val userAgent = agentRepository.getAgent(UserAgent::class.java)!!
        GameAccessChecker(userAgent, offlineToken.token, userAgent.currentProfile?.gamerAccessToken)
            .checkAccess(object : GameCheckAccessCallback {
                override fun onResult(result: GameAccessResult) {
                    val action = result.accessDenied?.action
                    forceLogout = action == "FORCE_LOGOUT" || action == "LOGOUT_SUGGESTED"
                    if (result.isGranted && result.gamePurchaseInitToken != null) {
                        // The token's expiry is read through a hidden lookup (OfflineToken.store).
                        offlineToken.store(appContext, result.gamePurchaseInitToken)
                    }
                    callback.onResult(result)
                }

                override fun onError(status: Status) {
                    Log.d(TAG, "checkNgpAccess failed $status")
                    callback.onError(status)
                }
            })
    }

    /** Drops the offline token (at logout). */
    override fun clearOfflineToken() {
        offlineToken.clear(appContext)
    }

    companion object {
        private const val TAG = "nf_gameSession"
    }
}
