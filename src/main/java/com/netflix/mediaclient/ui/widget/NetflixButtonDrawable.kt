/*
 * Builds a ripple button background: rounded filled content with an optional stroke and a matching
 * mask, or neither when the ripple is borderless.
 */
package com.netflix.mediaclient.ui.widget

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import com.netflix.mediaclient.LogTag

class NetflixButtonDrawable(attributes: NetflixButtonAttributes) : RippleDrawable(
    ColorStateList.valueOf(attributes.rippleColor),
    if(attributes.borderlessRipple) null else GradientDrawable().apply {
        setColor(attributes.buttonColor)
        cornerRadius = attributes.cornerRadius
        /**
         * Zero or negative widths draw no border.
         */
        if(attributes.strokeWidth > 0) setStroke(attributes.strokeWidth, attributes.strokeColor)
    },
    // Mask with the same rounded corners as the content, so the ripple stays inside the button
    if(attributes.borderlessRipple) null else ShapeDrawable().apply {
        val radius = attributes.cornerRadius
        // Eight radii give an x and y pair per corner, rounding all four alike.
        shape = RoundRectShape(floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius), null, null)
    }
) {

    companion object: LogTag("NetflixButtonDrawable")
}
