package com.netflix.mediaclient.lifecycle

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The SDK activities that are alive: each registers in onCreate and unregisters in onDestroy.
 */
class ActivityRegistry private constructor() {
    private val activities = mutableListOf<WeakReference<Activity>>()

    @Synchronized
    fun register(activity: Activity) {
        activities.add(WeakReference(activity))
    }

    @Synchronized
    fun unregister(activity: Activity) {
        activities.removeAll { it.get() == null || it.get() === activity }
    }

    /** The registered activities still alive, oldest first. */
    @Synchronized
    fun activities(): List<Activity> = activities.mapNotNull { it.get() }

    companion object {
        @JvmStatic
        val instance = ActivityRegistry()
    }
}
