/*
 * Sends errors to the shared Logger as ErrorOccurred events, and the Status overload turns a
 * status into message and code strings before it delegates to the string overload.
 */
package com.netflix.mediaclient

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.ErrorOccurred
import com.netflix.cl.model.game.mobile.ErrorType
import com.netflix.mediaclient.android.app.Status

object ErrorLogger {
    // The flag parameter is not used; the event is always logged with true.
    fun logError(type: ErrorType, status: Status, fatal: Boolean) {
        val message = status.errorMessage()
        // A null message becomes an empty string, and the code is the status code's numeric value
        // in decimal, so a value of 5 yields "5".
        logError(type, message ?: "", status.statusCode().value().toString(), true)
    }

    /**
     * Lets Java callers write ErrorLogger.logError without going through INSTANCE.
     */
    @JvmStatic
    fun logError(type: ErrorType, message: String, code: String, fatal: Boolean) {
        Logger.INSTANCE.logEvent(
            ErrorOccurred(
                type,
                com.netflix.cl.model.game.mobile.Error(message, code, true, null)
            )
        )
    }
}
