package com.netflix.mediaclient.util

import android.text.Html
import android.text.Spannable
import android.text.SpannableString

object HtmlUtils {
    /** The HTML text as a Spannable (links become URLSpans). */
    @JvmStatic
    fun fromHtml(html: String): Spannable =
        SpannableString(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY))
}
