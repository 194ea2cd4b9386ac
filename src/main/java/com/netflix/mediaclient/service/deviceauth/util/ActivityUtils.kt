package com.netflix.mediaclient.service.deviceauth.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** Checks of an activity's state before UI work on it (then views must not load images into it). */
object ActivityUtils {
    @JvmStatic
    fun isDestroyed(activity: Activity?): Boolean = activity == null || activity.isDestroyed

    /** Whether the activity behind a context is going away. */
    @JvmStatic
    fun isFinishingOrDestroyed(context: Context?): Boolean {
        var c = context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        return c is Activity && (c.isFinishing || c.isDestroyed)
    }
}
