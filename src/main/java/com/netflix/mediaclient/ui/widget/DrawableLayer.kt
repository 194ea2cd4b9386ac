/*
 * Holds one drawable for a NetflixImageView and draws it inside the host view, placed by gravity.
 * The host view's state, hotspot, layout direction and jump-to-state calls are passed on to the
 * current drawable. Tint and tint mode are kept here and reapplied whenever the drawable is
 * replaced. Bounds are computed only at draw time, and only after a new drawable or a new measure
 * has marked them stale.
 */
package com.netflix.mediaclient.ui.widget

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import com.netflix.mediaclient.LogTag

/**
 * The drawable layer holds a drawable with customization options.
 */
class DrawableLayer(
    private val view: View,
    private val insidePadding: Boolean = true,
) : NetflixImageView.Layer {
    var drawable: Drawable? = null
        set(value) {
            if (field == value) {
                return
            }
            // The old drawable is detached first so it stops invalidating the view or keeping
            // scheduled callbacks on it.
            field?.callback = null
            field?.run(view::unscheduleDrawable)
            field = value
            // The tint setters only reach the drawable present when they run, so a new drawable is
            // given the stored values here.
            field?.setTintList(tintList)
            field?.setTintMode(tintMode)
            field?.callback = view
            if (NetflixImageView.SUPPORT_DRAWABLE_LAYOUT_DIRECTION) {
                field?.setLayoutDirection(view.layoutDirection)
            }
            // Syncs the new drawable with the view's current pressed or focused state before it is
            // first drawn.
            drawableStateChanged()
            needsBounds = true
            view.requestLayout()
        }
    /**
     * Set by the drawable setter and onMeasured; cleared in draw once the bounds have been
     * recalculated.
     */
    private var needsBounds = true
    private val layoutRect = Rect()
    private val boundsRect = Rect()

    /**
     * A gravity for the drawable within the view.  See
     * [android.view.Gravity].
     */
    var gravity: Int = Gravity.FILL
        set(value) {
            if (field == value) {
                return
            }
            // Missing axes are filled with defaults, e.g. CENTER_VERTICAL becomes CENTER_VERTICAL
            // or START, and CENTER_HORIZONTAL gains TOP.
            var newGravity = value
            if (newGravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK == 0) {
                newGravity = newGravity or Gravity.START
            }
            field = if (newGravity and Gravity.VERTICAL_GRAVITY_MASK == 0) {
                newGravity or Gravity.TOP
            } else {
                newGravity
            }
            val theDrawable = drawable
            if (theDrawable != null) {
                view.requestLayout()
            }
        }

    /**
     * Describes how the color should be blended with the drawable.
     */
    var tintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN
        set(value) {
            if (field != value) {
                field = value
                drawable?.setTintMode(field)
            }
        }

    /**
     * A color tint to blend with the drawable.
     */
    var tintList: ColorStateList? = null
        set(value) {
            if (field != value) {
                field = value
                drawable?.setTintList(field)
            }
        }

    /**
     * When true, insidePadding lays the drawable out over the whole view; when false, the area is
     * inset by the view's padding.
     */
    override fun draw(canvas: Canvas) {
        drawable?.run {
            if (needsBounds) {
                needsBounds = false
                if (insidePadding) {
                    layoutRect.set(0, 0, view.width, view.height)
                } else {
                    layoutRect.set(
                        view.paddingLeft,
                        view.paddingTop,
                        view.width - view.paddingRight,
                        view.height - view.paddingBottom,
                    )
                }
                // Fits the drawable's intrinsic size into layoutRect according to gravity,
                // resolving START and END through the view's layout direction.
                Gravity.apply(
                    gravity,
                    intrinsicWidth,
                    intrinsicHeight,
                    layoutRect,
                    boundsRect,
                    view.layoutDirection,
                )
                bounds = boundsRect
            }
            draw(canvas)
        }
    }

    override fun drawableHotspotChanged(x: Float, y: Float) {
        drawable?.run {
            setHotspot(x, y)
        }
    }

    override fun drawableStateChanged() {
        drawable?.run {
            // Stateless drawables are skipped, so setState runs only when it can change their
            // look.
            if (!isStateful) {
                return
            }
            setState(view.drawableState)
        }
    }

    /**
     * Uses the drawable's own direction when that is supported and a drawable is set; otherwise it
     * falls back to the view's direction.
     */
    override fun getLayoutDirection(): Int {
        if (NetflixImageView.SUPPORT_DRAWABLE_LAYOUT_DIRECTION) {
            val theDrawable = drawable
            if (theDrawable != null) {
                return theDrawable.layoutDirection
            }
        }
        return view.layoutDirection
    }

    override fun jumpDrawablesToCurrentState() {
        drawable?.run {
            jumpToCurrentState()
        }
    }

    /**
     * A new measure may change the view's size, so the drawable's bounds are recomputed on the
     * next draw.
     */
    override fun onMeasured(measuredWidth: Int, measuredHeight: Int) {
        needsBounds = true
    }

    override fun setLayoutDirection(value: Int) {
        if (NetflixImageView.SUPPORT_DRAWABLE_LAYOUT_DIRECTION) {
            drawable?.run {
                setLayoutDirection(value)
            }
        }
    }

    /**
     * Identity check: the view accepts invalidation and scheduling only from the drawable
     * currently held.
     */
    override fun verifyDrawable(who: Drawable): Boolean = who === drawable

    companion object : LogTag("DrawableLayer")
}
