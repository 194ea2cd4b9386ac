package com.netflix.mediaclient.service.logging

/** The platform's log of exceptions it handled and went on from (the SDK's logging service keeps them). */
object ErrorLogger {
    @JvmStatic
    fun logHandledException(throwable: Throwable) {
        LoggingService.logHandledException(throwable)
    }
}
