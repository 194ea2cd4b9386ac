package com.netflix.cl.util

import android.util.Log
import com.netflix.cl.model.Data

/**
 * Helpers that build client-logging data.
 */
object ExtCLUtils {
    /** The report of an error of [errorType]: the message (or the throwable's) and the stack trace. */
    @JvmStatic
    fun toError(errorType: String?, message: String?, throwable: Throwable?): Data =
        Data(errorType, message ?: throwable?.message, throwable?.let { Log.getStackTraceString(it) })
}
