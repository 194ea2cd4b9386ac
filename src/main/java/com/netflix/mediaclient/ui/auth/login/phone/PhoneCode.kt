/*
 * A serializable country phone-code record with Gson names. formattedCountryCode adds "+" only
 * when the code contains none, so "44" becomes "+44".
 */
package com.netflix.mediaclient.ui.auth.login.phone

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PhoneCode(
    @SerializedName("id")
    val id: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String
) : Serializable {
    val formattedCountryCode: String
        get() = if (code.contains("+")) code else "+$code"
}
