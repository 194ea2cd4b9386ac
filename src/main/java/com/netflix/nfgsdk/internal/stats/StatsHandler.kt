/*
 * A Handler on the given Looper that catches any Exception thrown while a message is dispatched
 * and reports it to the ExceptionHandler as ERROR_UNKNOWN.
 */
package com.netflix.nfgsdk.internal.stats

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.netflix.android.api.stats.StatsStatus

class StatsHandler(looper: Looper, private val exceptionHandler: ExceptionHandler) : Handler(looper) {

    /**
     * Errors that are not Exceptions are not caught and still escape the looper.
     */
    override fun dispatchMessage(msg: Message) {
        try {
            super.dispatchMessage(msg)
        } catch (e: Exception) {
            exceptionHandler.onError(StatsStatus.ERROR_UNKNOWN, e)
        }
    }

    interface ExceptionHandler {

        fun onError(status: StatsStatus, e: Exception)
    }
}
