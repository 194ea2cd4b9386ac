/*
 * Shows a popup over an activity's content root at a chosen corner or edge and keeps it tied to
 * that activity across recreation. show() registers one set of application-wide lifecycle
 * callbacks and records the activity's hashCode; since the callbacks hear from every activity,
 * each handler compares hashes first. Saving state writes the hash into the bundle, destroy
 * dismisses the window, and a recreated activity whose bundle holds that hash shows it again.
 * Subclasses supply content through updateContentView, which runs before every display.
 */
package com.netflix.mediaclient.ui.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.netflix.mediaclient.android.app.ServerError
import com.netflix.nfgsdk.R

/**
 * A wrapper around regular [PopupWindow] that registers an [Application.ActivityLifecycleCallbacks]
 * to ensure that the window is shown at the right time and dismissed if the [Activity] associated
 * with it is destroyed.
 * @param context Context used to locate and query resources
 */
abstract class NetflixPopupWindow(context: Context) : PopupWindow() {
    private val application = context.applicationContext as Application
    private var callbacksRegistered = false
    private var activityHashCode: Int = -1
    private var location = Location.NONE
    /**
     * Read on each show() call to build the offsets; subclasses may override them.
     */
    protected open var marginX: Int = context.resources.getDimensionPixelSize(R.dimen.menu_margin)
    protected open var marginY: Int = context.resources.getDimensionPixelSize(R.dimen.menu_margin)

    /**
     * Sized to its content and not focusable, so it does not take input focus from the activity
     * below.
     */
    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = false
    }

    /**
     * Stores the location, lets the subclass refresh content with the anchor's context, then
     * places the window by gravity and offsets in the anchor's window.
     */
    private fun showAt(anchorView: View, location: Location) {
        val context = anchorView.context
        this.location = location
        updateContentView(context)
        showAtLocation(anchorView, location.gravity, location.x, location.y)
    }

    /**
     * Hide the popup window.
     */
    open fun hide() {
        // Clearing the flag lets a later show() register again and track a new activity.
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        callbacksRegistered = false
        dismiss()
    }

    /**
     * Shows the popup window in the provided [Activity] instance.
     */
    fun show(activity: Activity, location: Int) {
        // Registration happens once; repeated show() calls only update location and content.
        if (!callbacksRegistered) {
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
            this.callbacksRegistered = true
            activityHashCode = activity.hashCode()
        }
        this.location = Location.create(location, marginX, marginY)
        updateContentView(activity)
        showInActivity(activity)
    }

    private fun showInActivity(activity: Activity) {
        this.activityHashCode = activity.hashCode()
        // No content root means nothing is shown; an unattached root defers display until attach,
        // after which the one-shot listener removes itself.
        val rootView = activity.findViewById<View>(android.R.id.content) ?: return
        if (rootView.isAttachedToWindow) {
            showAt(rootView, location)
        } else {
            rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    showAt(rootView, location)
                    rootView.removeOnAttachStateChangeListener(this)
                }

                override fun onViewDetachedFromWindow(v: View) { }
            })
        }
    }

    /**
     * Update the content view of the popup window.
     * This method is called before the window is shown or updated.
     */
    protected abstract fun updateContentView(context: Context)

    /**
     * Internal class to define which location the popup window should be shown
     */
    internal data class Location(var gravity: Int, var x: Int, var y: Int) {
        companion object {
            val NONE = Location(-1, -1, -1)

            /**
             * Values 1 to 4 are the corners, 5 is right-centre and anything else falls back to
             * top-right; for 5 y is 0 to keep it centred, so create(5, 16, 16) gives
             * (CENTER_VERTICAL|RIGHT, 16, 0).
             */
            fun create(location: Int, marginX: Int, marginY: Int): Location {
                val gravity = when (location) {
                    1 -> Gravity.TOP or Gravity.LEFT
                    2 -> Gravity.TOP or Gravity.RIGHT
                    3 -> Gravity.BOTTOM or Gravity.LEFT
                    4 -> Gravity.BOTTOM or Gravity.RIGHT
                    5 -> Gravity.CENTER_VERTICAL or Gravity.RIGHT
                    else -> Gravity.TOP or Gravity.RIGHT
                }
                return Location(gravity, marginX, if (location == 5) 0 else marginY)
            }
        }
    }

    /**
     * A configuration change keeps the callbacks so the recreated activity can show the window
     * again; any other destroy unregisters them.
     */
    private fun onActivityDestroyed(activity: Activity) {
        if (activity.hashCode() == activityHashCode) {
            dismiss()
            if (!activity.isChangingConfigurations) {
                application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
                callbacksRegistered = false
            }
        }
    }

    private fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        if (activity.hashCode() == activityHashCode) {
            outState.putInt(EXTRA_ACTIVITY_HASH_CODE, activityHashCode)
        }
    }

    private fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // getInt gives 0 for a missing key; on a match showInActivity moves activityHashCode to
        // the new instance, whose hashCode differs.
        if (savedInstanceState != null && savedInstanceState.getInt(EXTRA_ACTIVITY_HASH_CODE) == activityHashCode ) {
            showInActivity(activity)
        }
    }

    /**
     * Forwards only these three callbacks to the window's private handlers.
     */
    private val lifecycleCallbacks = object: ServerError() {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            this@NetflixPopupWindow.onActivityCreated(activity, savedInstanceState)
        }

        override fun onActivityDestroyed(activity: Activity) {
            this@NetflixPopupWindow.onActivityDestroyed(activity)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            this@NetflixPopupWindow.onActivitySaveInstanceState(activity, outState)
        }
    }

    companion object {
        const val EXTRA_ACTIVITY_HASH_CODE = "NetflixPopupWindow:activityHashCode"
    }

}
