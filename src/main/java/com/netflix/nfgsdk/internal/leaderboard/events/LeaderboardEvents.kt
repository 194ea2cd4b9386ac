/*
 * Turns leaderboard request activity into analytics events: each method builds one event object
 * from its arguments and passes it to Logger.logEvent, keeping no state between calls. Because the
 * methods sit on the companion, callers reach them through the class name.
 */
package com.netflix.nfgsdk.internal.leaderboard.events

import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.LeaderboardEventCompleted
import com.netflix.cl.model.event.discrete.game.LeaderboardEventStarted
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.leaderboard.logging.LeaderboardCl

/**
 * Logs the start, completion and errors of leaderboard requests.
 */
internal class LeaderboardEvents {
    /**
     * The companion implements the listener, so `LeaderboardEvents` itself can be passed wherever
     * a `LeaderboardCl` is expected, with no instance needed.
     */
    companion object Default : LeaderboardCl {
        override fun logRequest(requestType: LeaderboardService, leaderboardName: String) {
            // Only the name and request type are recorded; the value returned by also is
            // discarded, so the method returns Unit.
            LeaderboardEventStarted(leaderboardName, requestType).also(Logger::logEvent)
        }

        override fun logError(status: LeaderboardStatus, throwable: Throwable) {
            // The status is recorded twice, by its name and by its value converted to text, and
            // the throwable's full stack trace is flattened into one string.
            ErrorOccurred(
                ErrorType.leaderboardApi,
                ErrorDetails(
                    status.name,
                    status.value.toString(),
                    null,
                    Log.getStackTraceString(throwable),
                    null
                )
            ).also(Logger::logEvent)
        }

        override fun logResponse(
            requestType: LeaderboardService,
            leaderboardName: String,
            responseCode: String
        ) {
            // The response code is stored as given, so its format is whatever the caller passes.
            LeaderboardEventCompleted(leaderboardName, requestType, responseCode).also(Logger::logEvent)
        }
    }
}
