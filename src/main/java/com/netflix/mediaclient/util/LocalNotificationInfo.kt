/*
 * Parses a local notification's JSON into a duration and a payload object, and offers a helper
 * that tints and resizes an icon. Parsing happens once in the constructor; a missing key leaves
 * duration at 0 or payload null, and a parse failure is logged rather than thrown.
 */
package com.netflix.mediaclient.util

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat
import com.netflix.mediaclient.Log
import org.json.JSONObject

class LocalNotificationInfo @JvmOverloads constructor(data: String? = null) {
    private val tag = "nf_push_localNotificationInfo"
    private val DURATION = "duration"
    private val PAYLOAD = "payload"
    private var rawData: String? = null

    var duration: Long = 0
        private set

    var payload: JSONObject? = null
        private set

    init {
        if (data != null) {
            rawData = data
            try {
                val json = JSONObject(data)
                if (json.has(DURATION)) {
                    duration = json.optLong(DURATION)
                }
                if (json.has(PAYLOAD)) {
                    payload = json.optJSONObject(PAYLOAD)

                    // The payload may also arrive as a JSON string.
                    if (null == payload) {
                        // Reached when the payload value is not an object; the value is read as
                        // text and parsed, and a failure here falls to the catch with duration
                        // already set.
                        val str = json.getString(PAYLOAD)
                        payload = JSONObject(str)
                    }
                }
            } catch (e: Exception) {
                Log.error(tag, "can't parse local push payload")
            }
        }
    }

    companion object {
        @JvmStatic
        fun tintAndScale(icon: Drawable?, color: ColorStateList?, desiredHeight: Int): Drawable? {
            if (icon == null) {
                return null
            }
            // mutate keeps the tint and bounds from changing other drawables that share this one's
            // state.
            val originalDrawable = icon.mutate()
            val iconWrapped = DrawableCompat.wrap(originalDrawable)
            val aspectRatio: Float =
                iconWrapped.intrinsicWidth.toFloat() / iconWrapped.intrinsicHeight
            // Width follows the icon's aspect ratio: a 48x24 icon at desiredHeight 12 gives a
            // ratio of 2.0 and bounds of 24 by 12; a desiredHeight of 0 or less leaves the bounds
            // untouched.
            val scaledWidth = (desiredHeight * aspectRatio).toInt()
            if (desiredHeight > 0) {
                iconWrapped.setBounds(0, 0, scaledWidth, desiredHeight)
            }
            if (color != null) DrawableCompat.setTintList(iconWrapped, color)
            return iconWrapped
        }
    }
}
