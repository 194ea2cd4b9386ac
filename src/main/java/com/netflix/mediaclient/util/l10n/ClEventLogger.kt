/*
 * Passes discrete events through to the shared Logger, and gives a static helper that fills in the
 * locale of a Configuration that has none.
 */
package com.netflix.mediaclient.util.l10n

import android.content.res.Configuration
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.nfgsdk.internal.playeridentity.EventLogger
import java.util.Locale

class ClEventLogger : EventLogger {
    override fun log(discreteEvent: DiscreteEvent) {
        Logger.logEvent(discreteEvent)
    }

    companion object {
        /**
         * Sets [locale] on [config] only when [config] has no locales yet; always returns [config].
         */
        @JvmStatic
        fun applyLocale(config: Configuration, locale: Locale?): Configuration {
            if (!config.locales.isEmpty) {
                return config
            }

            // A null locale leaves an empty configuration as it is, so the caller gets back a
            // config that still has no locales.
            if (locale != null) {
                config.locale = locale
            }
            return config
        }
    }
}
