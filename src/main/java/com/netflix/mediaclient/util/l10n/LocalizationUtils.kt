package com.netflix.mediaclient.util.l10n

import android.content.res.Configuration

object LocalizationUtils {
    /**
     * Sets the locale on the configuration when one is given; a null locale leaves it as it is.
     */
    @JvmStatic
    fun updateConfigurationIfSupported(config: Configuration, locale: java.util.Locale?): Configuration {
        if (locale != null) {
            config.setLocale(locale)
        }
        return config
    }
}
