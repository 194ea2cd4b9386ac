/*
 * Turns a count of live SDK activity scopes into show/hide callbacks for registered listeners. The
 * counter's first increment marks the UI visible at once. Reaching zero schedules a hide check 500
 * ms later on the main looper, which hides only if the count is still zero.
 * notifyVisibilityIfChanged compares the new state with the last one sent, so listeners hear only
 * real changes.
 */
package com.netflix.mediaclient.ui

import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.Log

object UiVisibilityManager {
    private val listeners = mutableSetOf<UiVisibilityListener>()
    private var uiVisible = false
    /**
     * Holds the last state sent to listeners; it is kept separate from uiVisible so repeated sets
     * do not notify twice.
     */
    private var notifiedVisible = false
    private var activityCounter = 0

    private fun hideIfNoActivities() {
        if (activityCounter == 0) {
            uiVisible = false
            notifyVisibilityIfChanged()
        }
    }

    fun decrementActivityCounter() {
        activityCounter -= 1
        Log.i("UiVisibilityManager", "Set activityCounter ${activityCounter}")
        if (activityCounter == 0) {
            val handler = Handler(Looper.getMainLooper())
            // With a count going 1→0 and back to 1 within 500 ms, the increment finds
            // notifiedVisible already true and sends nothing. The delayed check then sees 1 and
            // does not hide, so listeners see no flicker.
            handler.postDelayed({ hideIfNoActivities() }, 500)
        }
    }

    private fun notifyVisibilityIfChanged() {
        if (notifiedVisible != uiVisible) {
            Log.i("UiVisibilityManager", "notifyUiVisibility: notifyUiVisible $uiVisible")
            notifiedVisible = uiVisible
            listeners.forEach {
                it.onNetflixUiVisibilityChange(uiVisible)
            }
        }
    }

    fun incrementActivityCounter() {
        // Listeners are notified before the counter is increased, and only on the move away from
        // zero.
        if (activityCounter == 0) {
            uiVisible = true
            notifyVisibilityIfChanged()
        }
        activityCounter += 1
        Log.i("UiVisibilityManager", "Set activityCounter ${activityCounter}")
    }

    fun registerUiVisibilityChangeListener(listener: UiVisibilityListener) {
        listeners.add(listener)
    }

    fun removeUiVisibilityChangeListener(listener: UiVisibilityListener) {
        listeners.remove(listener)
    }

    interface UiVisibilityListener {
        fun onNetflixUiVisibilityChange(isVisible: Boolean)
    }
}
