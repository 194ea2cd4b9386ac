package com.netflix.mediaclient.text

import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

object ClickableSpanHelper {
    /**
     * Sets the text with each link replaced by a span whose tap opens the link when an app can
     * handle it, and does nothing otherwise.
     */
    @JvmStatic
    fun setClickableSpans(textView: TextView, text: Spannable) {
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            val flags = text.getSpanFlags(span)
            text.removeSpan(span)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(span.url))
                    if (intent.resolveActivity(widget.context.packageManager) != null) {
                        widget.context.startActivity(intent)
                    }
                }
            }, start, end, flags)
        }
        textView.text = text
    }
}
