package com.netflix.mediaclient.util.i18n

import android.content.Context
import android.icu.text.MessageFormat

object I18NPlurals {
    /**
     * Formats an ICU message resource with named arguments, e.g. {current} and {total}.
     */
    @JvmStatic
    fun formatString(resid: Int, context: Context, vararg args: Pair<String, Any?>): String =
        MessageFormat(context.getString(resid), context.resources.configuration.locales[0])
            .format(args.toMap())
}
