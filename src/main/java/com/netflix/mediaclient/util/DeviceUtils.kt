package com.netflix.mediaclient.util

import android.app.Activity
import android.os.Build
import java.lang.ref.WeakReference

/**
 * The device checks of the sign-in screens.
 */
object DeviceUtils {
    /** The oldest Android version the games are made for. */
    const val MIN_SUPPORTED_SDK = Build.VERSION_CODES.N

    private var activity: WeakReference<Activity>? = null

    @JvmStatic
    fun initialize() {
        activity = null
    }

    @JvmStatic
    fun registerActivity(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    /** False on Android versions older than the games are made for. */
    @JvmStatic
    fun meetsDeviceRequirements(): Boolean = Build.VERSION.SDK_INT >= MIN_SUPPORTED_SDK
}
