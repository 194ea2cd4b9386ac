/*
 * Adjusts a pair of measure specs in place so a view keeps a width-to-height ratio. The caller
 * fills a Spec, calls updateMeasureSpec, then reads the changed spec back. Height is derived from
 * width when the layout height is 0 or WRAP_CONTENT; otherwise width is derived from height.
 */
package com.netflix.mediaclient.ui.widget

import android.view.View
import android.view.ViewGroup

object AspectRatioMeasure {
    fun updateMeasureSpec(
        spec: Spec,
        aspectRatio: Float?,
        layoutParams: ViewGroup.LayoutParams?,
        widthPadding: Int,
        heightPadding: Int,
    ) {
        val ratio = aspectRatio
        // A missing or non-positive ratio, or missing layout params, leaves the spec untouched;
        // this also avoids dividing by zero.
        if (ratio == null || ratio <= 0f || layoutParams == null) {
            return
        }
        when (layoutParams.height) {
            0, ViewGroup.LayoutParams.WRAP_CONTENT -> {
                val width = View.MeasureSpec.getSize(spec.width)
                // Padding is removed before applying the ratio and added back after, e.g. width
                // 300, widthPadding 20, ratio 2, heightPadding 10 gives (280 / 2) + 10 = 150,
                // which resolveSize then limits by the incoming height spec.
                val resolvedHeight = View.resolveSize(
                    ((width - widthPadding) / ratio + heightPadding).toInt(),
                    spec.height,
                )
                spec.height = View.MeasureSpec.makeMeasureSpec(
                    resolvedHeight,
                    View.MeasureSpec.EXACTLY,
                )
                // Returning here means width is never recalculated once height has been derived.
                return
            }
        }
        when (layoutParams.width) {
            0, ViewGroup.LayoutParams.WRAP_CONTENT -> {
                val height = View.MeasureSpec.getSize(spec.height)
                // Example: height 200, heightPadding 10, ratio 1.5, widthPadding 20 gives 190 *
                // 1.5 + 20 = 305.
                val resolvedWidth = View.resolveSize(
                    ((height - heightPadding) * ratio + widthPadding).toInt(),
                    spec.width,
                )
                spec.width = View.MeasureSpec.makeMeasureSpec(
                    resolvedWidth,
                    View.MeasureSpec.EXACTLY,
                )
            }
        }
    }

    class Spec {
        var width: Int = 0
        var height: Int = 0
    }
}
