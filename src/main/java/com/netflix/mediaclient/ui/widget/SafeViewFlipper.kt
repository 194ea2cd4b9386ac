package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper

/**
 * A ViewFlipper whose detach never crashes: where ViewFlipper.onDetachedFromWindow throws
 * IllegalArgumentException (a screen receiver no longer registered), the flipping just stops.
 */
class SafeViewFlipper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewFlipper(context, attrs) {

    override fun onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow()
        } catch (e: IllegalArgumentException) {
            stopFlipping()
        }
    }
}
