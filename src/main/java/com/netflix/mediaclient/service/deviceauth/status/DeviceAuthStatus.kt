package com.netflix.mediaclient.service.deviceauth.status

import android.app.Activity
import java.util.Collections
import java.util.WeakHashMap

/**
 * Activities for which the device-auth reactions (such as to network changes) are held back.
 */
object DeviceAuthStatus {
    private val suppressed = Collections.newSetFromMap(WeakHashMap<Activity, Boolean>())

    @JvmStatic
    fun setSuppressed(activity: Activity, suppress: Boolean) {
        if (suppress) suppressed.add(activity) else suppressed.remove(activity)
    }

    @JvmStatic
    fun isSuppressed(activity: Activity): Boolean = suppressed.contains(activity)
}
