package com.netflix.mediaclient.service.user

import java.util.Locale

/**
 * Gives the locale provider the screens format their text with.
 */
interface LocaleComponent {
    fun localeProvider(): LocaleProvider

    interface LocaleProvider {
        fun getLocale(): Locale
    }
}
