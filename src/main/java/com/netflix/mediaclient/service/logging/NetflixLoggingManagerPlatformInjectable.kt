package com.netflix.mediaclient.service.logging

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.logging.crash.CrashReportHandler
import com.netflix.nfgsdk.internal.PlatformClientContext

/** The logging agent ("logging"): starts the client-logging session on its [LoggingManager]. */
class NetflixLoggingManagerPlatformInjectable(
    clientContext: PlatformClientContext,
    private val loggingManager: LoggingManager,
    dependencies: List<String>
) : BaseAgent(clientContext, dependencies), LoggingAgent, ServiceLogger {
    override fun getName() = "logging"

    override fun doInit() {
        // A crash is saved for the next start, whose session reports it, then handed on to the handler before.
        val crashReports = CrashReportHandler(getAppContext())
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, cause -> crashReports.uncaughtException(thread, cause, previous) }
        ClLogger.startLogSession(loggingManager)
        initCompleted(CommonStatus.OK)
    }

    override fun isEnabled(): Boolean = isReady()

    override fun flush() = loggingManager.flush()

    /** A new session: what was held is sent first. */
    override fun reinit() = loggingManager.flush()

    override fun onProfileSwitch() = loggingManager.flush()
}
