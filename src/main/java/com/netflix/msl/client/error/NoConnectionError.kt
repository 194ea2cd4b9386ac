/*
 * Measures gameplay time in start/stop windows and logs start, stop and heartbeat events tagged
 * with a session id from a ServerError. start opens a window at server time. stop adds the window
 * to totalDuration and touches the ServerError, so idle time runs from the last stop. heartbeat
 * reports the running total without changing anything. A new session id at start resets the total.
 * The companion picks one of three wrappers for a status, or returns null.
 */
package com.netflix.msl.client.error

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.GameHeartbeat
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.cl.model.event.discrete.game.GameplayStop
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.webclient.model.leafs.game.RenewSSOTokenResponse
import com.netflix.mediaclient.util.StringUtils

class NoConnectionError {
    /**
     * Zero means no window is open, and every duration sum then adds nothing for it.
     */
    private var startTime: Long = 0
    private var totalDuration: Long = 0
    private var sessionId: String? = null

    private val tag = "nf_game_play"
    private val serverError: com.netflix.msl.client.ServerError = com.netflix.msl.client.ServerError()

    fun start() {
        // A read before the clock is cleared lets an idle id expire. The read after it returns the
        // held id, or a new one when none is held.
        serverError.sessionId()
        serverError.reset()
        startTime = RenewSSOTokenResponse.getCurrentServerTime()
        // Example: stopped at T and started at T+40 min, the first read dropped the id, so a new
        // UUID differs from the held one and the total restarts at zero. Started at T+5 min
        // instead, the id and the total are both kept.
        if (!StringUtils.safeEquals(serverError.sessionId(), sessionId)) {
            totalDuration = 0
            sessionId = serverError.sessionId()
        }
        Logger.logEvent(GameplayStart(sessionId))
        Log.log(
                tag, "start - sessionId: $sessionId, duration: ${totalDuration + if (startTime > 0L) RenewSSOTokenResponse.getCurrentServerTime() - startTime else 0L}"
        )
    }

    fun stop() {
        Log.log(
                tag,
                "stop -  sessionId: $sessionId, duration: ${totalDuration + if (startTime > 0L) RenewSSOTokenResponse.getCurrentServerTime() - startTime else 0L}"
        )
        serverError.touch()
        Logger.logEvent(
                GameplayStop(
                        totalDuration + if (startTime > 0) RenewSSOTokenResponse.getCurrentServerTime() - startTime else 0L,
                        sessionId
                )
        )
        // Added only after the stop event is built, so the event already includes this window.
        // Clearing startTime makes a second stop without a start add nothing.
        totalDuration += if (startTime > 0) RenewSSOTokenResponse.getCurrentServerTime() - startTime else 0L
        startTime = 0
    }

    fun heartbeat() {
        val playDuration = if (startTime > 0) RenewSSOTokenResponse.getCurrentServerTime() - startTime else 0L
        val duration: Long = totalDuration + playDuration
        Logger.logEvent(GameHeartbeat(duration, sessionId))
        Log.log(tag, "heartbeat - sessionId: $sessionId, duration: $duration")
    }

    fun currentSessionId(): String? = serverError.sessionId()

    companion object {
        @JvmStatic
        fun create(
                netflixStatus: com.netflix.msl.b.NetworkError, volleyError: com.netflix.msl.client.JSONException?
        ): JSONException? {
            netflixStatus.ParseError()
            netflixStatus.Request()
            return if (netflixStatus.ParseError() == ServerError.NoConnectionError) {
                ServerError(netflixStatus, volleyError)
            } else if (netflixStatus.ParseError() == AuthFailureError.NoConnectionError) {
                AuthFailureError(netflixStatus, volleyError)
            } else if (netflixStatus.ParseError() == NetworkError.JSONException) {
                NetworkError(netflixStatus, volleyError)
            } else {
                null
            }
        }
    }
}
