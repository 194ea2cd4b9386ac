package com.netflix.mediaclient.service

import android.os.SystemClock

/**
 * Marks the start of a logout (its reason and when it began), the cool-down a new login waits out.
 */
object LogoutCoolDown {
    @Volatile
    var reason: String? = null
        private set

    @Volatile
    var startedAt: Long = 0L
        private set

    @JvmStatic
    fun start(reason: String) {
        this.reason = reason
        startedAt = SystemClock.elapsedRealtime()
    }
}
