package com.netflix.mediaclient.util

import android.content.Context
import android.content.Intent

object IntentUtils {
    /**
     * The launch intent of the hosting game, or null when it has none.
     */
    @JvmStatic
    fun getHostAppLaunchIntent(context: Context): Intent? =
        context.packageManager.getLaunchIntentForPackage(context.packageName)
}
