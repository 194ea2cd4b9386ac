package com.netflix.mediaclient.ui.auth.login.phone

import java.util.Locale

object CountryFlagUtils {
    /** The flag image of a country id (ISO code), among the app's assets. */
    @JvmStatic
    fun getCountryFlagAssetUrl(countryId: String): String =
        "file:///android_asset/flags/${countryId.lowercase(Locale.ROOT)}.png"
}
