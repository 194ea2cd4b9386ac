/*
 * Recognizes a deep link launched from another app by reading two string extras from an Intent,
 * and keeps the invocation id and source it found. Callers get a filled instance from fromIntent,
 * which checks the id and then the source. The nested target loads a Glide drawable into a view's
 * background.
 */
package com.netflix.mediaclient.util

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.netflix.mediaclient.Log

class DeepLinkSharedContext() {
    @JvmField
    var uuid: String? = null

    @JvmField
    var source: String? = null

    private constructor(source: String?, uuid: String?) : this() {
        this.source = source
        this.uuid = uuid
    }

    companion object {
        private const val TAG = "DeepLinkSharedContext"
        private const val INVOCATION_ID_PARAM = "sharedUuid"
        private const val SOURCE_PARAM = "source"
        private const val SOURCE_STREAMING_APP = "samurai"

        @JvmStatic
        fun fromIntent(intent: Intent?): DeepLinkSharedContext? {
            if (intent == null) {
                return null
            }
            Log.debug(
                TAG,
                "Checking for deep link from other app",
                intent
            )
            val source = intent.getStringExtra(SOURCE_PARAM)
            val uuid = intent.getStringExtra(INVOCATION_ID_PARAM)
            // An empty or absent sharedUuid ends the check before the source is looked at, so a
            // matching source alone never yields a context.
            return if (StringUtils.isEmpty(uuid)) {
                Log.debug(TAG, "Deep link not found.")
                null
            } else if (SOURCE_STREAMING_APP.equals(source, ignoreCase = true)) {
                val context = DeepLinkSharedContext(source, uuid)
                Log.debugFormat(TAG, "Deep link found: %s", context)
                context
            } else {
                Log.debugFormat(
                    TAG,
                    "Source is not streaming app, but %s",
                    source
                )
                null
            }
        }
    }

    override fun toString(): String {
        return "DeepLinkSharedContext{" +
                "uuid='" + uuid + '\'' +
                ", source='" + source + '\'' +
                '}'
    }
    /**
     * Glide target that applies each loaded drawable as the view background; when the load is
     * cleared, the view keeps the last drawable it was given.
     */
    class ViewBackgroundTarget(private val view: View): CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, animation: Transition<in Drawable>?) {
            view.setBackground(resource)
        }
        override fun onLoadCleared(placeholder: Drawable?) {
            // Do nothing.
        }
    }
}
