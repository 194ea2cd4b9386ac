package com.netflix.mediaclient.service.deviceauth.util

import android.app.Activity

/** Checks of an activity's state before UI work on it. */
object ActivityUtils {
    @JvmStatic
    fun isDestroyed(activity: Activity?): Boolean = activity == null || activity.isDestroyed

    @JvmStatic
    fun isFinishingOrDestroyed(activity: Activity?): Boolean = isDestroyed(activity) || activity!!.isFinishing
}
