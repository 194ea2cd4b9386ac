package com.netflix.mediaclient.service.logging

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.logging.config.LoggingConfig

/** The SDK's logging set-up (test mode and config) and its log of handled exceptions. */
object LoggingService {
    var config: LoggingConfig? = null
        private set
    var testMode: Boolean = false
        private set

    @JvmStatic
    fun init(testMode: Boolean, config: LoggingConfig) {
        this.testMode = testMode
        this.config = config
    }

    @JvmStatic
    fun logHandledException(throwable: Throwable) {
        Log.e("nf_logging", "handled exception", throwable)
    }
}
