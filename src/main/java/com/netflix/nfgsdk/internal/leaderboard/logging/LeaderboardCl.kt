/*
 * Logging hooks for one leaderboard request: logRequest as it is sent, logResponse with the
 * server's response code, and logError with a failure's status and throwable.
 */
package com.netflix.nfgsdk.internal.leaderboard.logging

import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.cl.model.game.LeaderboardService

/** The leaderboard client-logging calls LeaderboardImpl makes (LeaderboardEvents implements it). */
interface LeaderboardCl {
    fun logRequest(requestType: LeaderboardService, leaderboardName: String)

    fun logError(status: LeaderboardStatus, throwable: Throwable)

    fun logResponse(requestType: LeaderboardService, leaderboardName: String, responseCode: String)
}
