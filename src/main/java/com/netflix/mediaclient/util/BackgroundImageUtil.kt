/*
 * Gives Glide a target that puts the loaded drawable into any view's background instead of an
 * image view's content.
 */
package com.netflix.mediaclient.util

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

object BackgroundImageUtil {
    /**
     * A Glide target that sets the loaded image as the view's background.
     */
    class BackgroundTarget(view: View) : CustomViewTarget<View, Drawable>(view) {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.background = resource
        }

        /**
         * A failed load leaves the current background as it was, and the error drawable is not
         * shown.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {}

        override fun onResourceCleared(placeholder: Drawable?) {
            // Glide calls this when it frees the image, so the view stops holding it; the
            // placeholder may be null, which clears the background.
            view.background = placeholder
        }
    }
}
