package com.netflix.mediaclient.android.app

import android.app.Activity
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.lifecycle.LifecycleCallbacks
import java.util.concurrent.atomic.AtomicInteger

/** Kotlin callers' name for the app lifecycle monitor. */
typealias AppLifecycle = AppLifecycleMonitor

/** Counts the app's started activities: the app is in the foreground while one is started. */
class ActivityLifecycleTracker(private val clientContext: PlatformClientContext) :
    ActivityLifecycleAdapter(), LifecycleCallbacks, AppLifecycle {
    private val started = AtomicInteger()

    override fun onActivityStarted(activity: Activity) {
        started.incrementAndGet()
    }

    override fun onActivityStopped(activity: Activity) {
        started.updateAndGet { if (it > 0) it - 1 else 0 }
    }

    override fun isInForeground(): Boolean = started.get() > 0
}
