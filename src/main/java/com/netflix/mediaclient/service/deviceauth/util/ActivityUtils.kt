package com.netflix.mediaclient.service.deviceauth.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** Whether the activity behind a context is going away (then views must not load images into it). */
object ActivityUtils {
    @JvmStatic
    fun isFinishingOrDestroyed(context: Context?): Boolean {
        var c = context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        return c is Activity && (c.isFinishing || c.isDestroyed)
    }
}
