/*
 * Vertical, wrap-content list that holds the notification cards; its LayoutTransition animates
 * cards as the controller adds and removes them.
 */
package com.netflix.nfgsdk.internal.achievements.ui.notification.popup

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

internal class NotificationContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): LinearLayout(context, attrs, defStyle) {
    init {
        this.orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutTransition = LayoutTransition()
    }
}
