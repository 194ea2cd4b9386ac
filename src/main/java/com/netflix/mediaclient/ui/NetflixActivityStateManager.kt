/*
 * Relaunches the last Netflix screen when the app comes back to the foreground after a Netflix
 * screen was left by going into the background. onNetflixActivityStart and onNetflixActivityStop
 * keep a count of started Netflix activities. When a stop that is not a finish brings that count
 * to zero, the stopped screen's name is recorded. onAnyActivityStart then consumes the name on the
 * next non-Netflix activity start and launches the matching screen. onCheckUserAuth decides once,
 * from the checked activity's launch mode, whether restoring happens at all.
 */
package com.netflix.mediaclient.ui

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import java.util.concurrent.atomic.AtomicInteger

object NetflixActivityStateManager {
    const val TAG = "netflixActivityState"

    /**
     * Number of Netflix activities between start and stop. A stop without a matching start takes
     * it below zero.
     */
    private val activeCount = AtomicInteger()

    /**
     * Stays true until onCheckUserAuth reads a launch mode other than singleTask.
     */
    private var shouldRestore = true
    private var launchModeChecked = false

    enum class NetflixActivityName {
        SdkAuthActivity, SdkErrorActivity, MenuActivity, IdentityActivity,
        ProfilesGateActivity, ExternalLinkActivity, AchievementsActivity, Unknown
    }

    /**
     * Set only by a non-finishing stop that drops the count to zero. It is cleared by any Netflix
     * activity create, by an explicit finish, or when a restore consumes it.
     */
    private var lastActivity = NetflixActivityName.Unknown

    fun onAnyActivityStart(activity: Activity) {
        Log.d(TAG, "restoreNetflixActivityIfNeeded $activity $shouldRestore")
        if (!shouldRestore) {
            return
        }

        // A Netflix activity starting means its UI is already coming back. Unknown means there is
        // nothing recorded to restore.
        if (activity is NetflixActivity || lastActivity == NetflixActivityName.Unknown) {
            Log.d(TAG, "restoreNetflixActivityIfNeeded not starting anything.")
            return
        }

        Log.d(TAG, "restoreNetflixActivityIfNeeded will restore $lastActivity")
        val toStart = lastActivity
        // The name is cleared before launching, so a single recorded screen is restored at most
        // once even if several activities start.
        lastActivity = NetflixActivityName.Unknown
        when (toStart) {
            NetflixActivityName.SdkAuthActivity -> {
                Log.d(TAG, "restoreNetflixActivityIfNeeded starting SdkAuthActivity")
                SdkAuthActivity.startSdkAuthActivity(activity)
            }
            NetflixActivityName.SdkErrorActivity -> {
                Log.d(TAG, "restoreNetflixActivityIfNeeded starting SdkErrorActivity")
                SdkErrorActivity.startSdkErrorActivity(activity, null)
            }
            NetflixActivityName.MenuActivity -> {
                Log.d(TAG, "restoreNetflixActivityIfNeeded starting NetflixMenuSettingsActivity")
                MenuActivity.startMenuSettingsActivity(activity)
            }
            // IdentityActivity has no launcher of its own and is restored as the profiles gate,
            // the same as ProfilesGateActivity.
            NetflixActivityName.IdentityActivity -> {
                Log.d(TAG, "restoreNetflixActivityIfNeeded starting ProfilesGateActivity")
                ProfilesGateActivity.startProfilesGatesActivity(activity)
            }
            NetflixActivityName.ProfilesGateActivity -> {
                Log.d(TAG, "restoreNetflixActivityIfNeeded starting ProfilesGateActivity")
                ProfilesGateActivity.startProfilesGatesActivity(activity)
            }
            else -> {
                Log.d(TAG, "restoreNetflixActivityIfNeeded couldn't restore unknown activity.")
            }
        }
    }

    fun onNetflixActivityStart(netflixActivity: NetflixActivity) {
        activeCount.incrementAndGet()

        Log.d(TAG, "onNetflixActivityStart ${netflixActivity.netflixActivityName} ${activeCount.get()}")
    }

    fun onCheckUserAuth(activity: Activity) {
        // The launch mode is read only once; later calls return here.
        if (launchModeChecked) {
            return
        }

        try {
            val activityInfo = activity.packageManager.getActivityInfo(
                    activity.componentName, PackageManager.GET_META_DATA)
            Log.d(TAG, "launchMode=" + activityInfo.launchMode)
            // Restoring stays on only when the checked activity is declared singleTask in the
            // manifest.
            shouldRestore = activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
            launchModeChecked = true
        } catch (ex: PackageManager.NameNotFoundException) {
            Log.d(TAG, ex, "onCheckUserAuth")
        }
    }

    fun isNetflixUiShown(): Boolean {
        return activeCount.get() > 0
    }

    fun onNetflixActivityStop(netflixActivity: NetflixActivity) {
        // The count before decrementing decides the case. With two started activities, the first
        // stop goes 2→1 and records nothing. The second stop goes 1→0 and records its name unless
        // it is finishing. A stop arriving at 0 goes to -1 and records nothing.
        val wasActive = activeCount.get() > 0
        Log.d(TAG, "onNetflixActivityStop ${wasActive} ${netflixActivity.netflixActivityName} ${netflixActivity.isFinishing}")
        activeCount.decrementAndGet()
        if (wasActive && activeCount.get() <= 0) {
            if (!netflixActivity.isFinishing) {
                Log.d(TAG, "onNetflixActivityStop remembering last activity ${netflixActivity.netflixActivityName}")
                lastActivity = netflixActivity.netflixActivityName
            }
        }

        Log.d(TAG, "onNetflixActivityStop ${netflixActivity.netflixActivityName} ${activeCount.get()}")
    }

    fun onNetflixActivityExplicitFinish(netflixActivityName: NetflixActivityName) {
        Log.d(TAG, "onNetflixActivityExplicitFinish clearing $netflixActivityName")
        lastActivity = NetflixActivityName.Unknown
    }

    fun onNetflixActivityCreate(netflixActivity: NetflixActivity) {
        Log.d(TAG, "onNetflixActivityCreate ${netflixActivity.netflixActivityName}")
        lastActivity = NetflixActivityName.Unknown
    }
}
