/*
 * Supplies the process-wide crash reporter. crashReporter returns errorHandler when it is set and
 * otherwise falls back to the BacktraceCrashReporter singleton, so callers never get null.
 */
package com.netflix.mediaclient.service.externalcrashreporter

class ExternalCrashReporterProvider {

    companion object {
        private val ALLOW_SESSION_REPORT = listOf("com.netflix.starfire")

        private val ALLOW_PLATFORM_REPORT = listOf("com.netflix.bheem", "com.netflix.robin")

        private var errorHandler: ExternalCrashReporter? = null

        /**
         * Callers must still have initialized the returned reporter before reporting through it.
         */
        fun crashReporter() : ExternalCrashReporter {
            return currentHandler() ?: BacktraceCrashReporter
        }

        fun currentHandler() : ExternalCrashReporter? {
            return errorHandler
        }
    }

}
