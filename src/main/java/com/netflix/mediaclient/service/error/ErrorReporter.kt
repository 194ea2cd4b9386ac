package com.netflix.mediaclient.service.error

import com.netflix.mediaclient.Log

/** Reports exceptions the code handled (StatsImpl reports each stats failure here): they go to the log. */
class ErrorReporter private constructor() {
    fun reportException(e: Throwable) {
        Log.e(TAG, "handled exception", e)
    }

    companion object {
        private const val TAG = "nf_error"
        private val instance = ErrorReporter()

        @JvmStatic
        fun getInstance(): ErrorReporter = instance
    }
}
