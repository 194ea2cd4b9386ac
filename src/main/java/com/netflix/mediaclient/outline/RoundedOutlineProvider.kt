package com.netflix.mediaclient.outline

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Provides a view with a rounded rectangle outline using the specified [radiusPx] in pixels.
 *
 * Bottom offset can be additionally specified to cut off the bottom corner radius, allowing the
 * outline to extend beyond the height of the view.
 */
class RoundedOutlineProvider internal constructor(
    private val offsetTop: Boolean,
    private val radiusPx: Int,
    private val extendBottom: Boolean
) : ViewOutlineProvider() {

    /**
     * Reused and fully rewritten on every call, so no Rect is allocated per query. The cached
     * instance is shared by many views.
     */
    private val outlineRect = Rect()

    /**
     * Bounds come from the measured size and padding, not from the laid-out size.
     */
    override fun getOutline(view: View, outline: Outline) {
        with(view) {
            val contentBottom = measuredHeight - paddingBottom

            // Moving the top up by the radius places the top corner curves above the content, so
            // the content's top edge looks square.
            outlineRect.top = if (offsetTop) {
                paddingTop - radiusPx
            } else {
                paddingTop
            }
            outlineRect.left = paddingLeft
            outlineRect.right = measuredWidth - paddingRight
            // Example: height 100, paddingBottom 10 and radius 8 give bottom 98 instead of 90, so
            // the bottom curves fall below the content.
            outlineRect.bottom = if (extendBottom) {
                contentBottom + radiusPx
            } else {
                contentBottom
            }

            outline.setRoundRect(outlineRect, radiusPx.toFloat())
        }
    }
}
