package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/**
 * The SDK's image view: shows an image from a URL (through Glide) and lets go of it when cleared
 * or recycled. [Layer] is what a drawable drawn over or under the image (see DrawableLayer) answers to.
 */
open class NetflixImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Loads the image at [url] into this view; a null or blank url clears it. */
    fun showImage(url: String?) {
        if (url.isNullOrBlank()) {
            clearImage()
            return
        }
        Glide.with(this).load(url).into(this)
    }

    /** Cancels a pending load and shows no image. */
    fun clearImage() {
        Glide.with(this).clear(this)
        setImageDrawable(null)
    }

    /** Called when a list recycles the view: the image is released. */
    fun onViewRecycled() {
        clearImage()
    }

    /** A drawable layer the view hands its drawing, state and layout direction to. */
    interface Layer {
        fun draw(canvas: Canvas)
        fun drawableHotspotChanged(x: Float, y: Float)
        fun drawableStateChanged()
        fun getLayoutDirection(): Int
        fun jumpDrawablesToCurrentState()
        fun onMeasured(measuredWidth: Int, measuredHeight: Int)
        fun setLayoutDirection(value: Int)
        fun verifyDrawable(who: Drawable): Boolean
    }

    companion object {
        /** Drawable.setLayoutDirection and getLayoutDirection came with API 23. */
        @JvmField
        val SUPPORT_DRAWABLE_LAYOUT_DIRECTION: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }
}
