/*
 * Converts between a user's locale and java.util.Locale, so code can hold missing region or
 * variant as null.
 */
package com.netflix.mediaclient.util.l10n

import java.util.Locale

/**
 * A user's locale: language, optional region (country) and variant.
 */
data class UserLocale(val language: String, val region: String? = null, val variant: String? = null) {
    /**
     * A null region or variant becomes empty, e.g. UserLocale("en") gives Locale("en", "", "").
     */
    fun toLocale(): Locale = Locale(language, region ?: "", variant ?: "")

    /**
     * from turns Locale's empty country or variant back into null.
     */
    companion object {
        @JvmStatic
        fun from(locale: Locale): UserLocale =
            UserLocale(locale.language, locale.country.ifEmpty { null }, locale.variant.ifEmpty { null })
    }
}
