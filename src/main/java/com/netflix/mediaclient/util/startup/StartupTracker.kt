package com.netflix.mediaclient.util.startup

import android.os.SystemClock

/** Notes when the platform reported its init, for startup timing. */
class StartupTracker {
    @Volatile
    var initReportedAtMs: Long = 0L
        private set

    fun onInitReported() {
        initReportedAtMs = SystemClock.elapsedRealtime()
    }

    companion object {
        @JvmField
        val DEFAULT = StartupTracker()
    }
}
