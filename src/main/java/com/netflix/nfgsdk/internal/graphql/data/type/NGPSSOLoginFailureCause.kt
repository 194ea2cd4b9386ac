/*
 * Lists the causes of an SSO login failure as enum constants whose raw strings match their names,
 * together with an x_2 value and a raw-string lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import w0.*
import w0.x_2

enum class NGPSSOLoginFailureCause(val rawValue: String) {
    INELIGIBLE("INELIGIBLE"),
    APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
    TOKEN_INVALID("TOKEN_INVALID"),
    UNKNOWN__("UNKNOWN__")
    ;
    companion object {
        val connectionEnumType: x_2 = x_2(
            name = "NGPSSOLoginFailureCause"
        )
        /**
         * The lookup scans the four constants for an exact, case-sensitive rawValue match; any
         * other string, such as "token_invalid", returns UNKNOWN__ instead of throwing.
         */
        fun fromRawValue(rawValue: String): NGPSSOLoginFailureCause = values().find { it.rawValue ==
                rawValue } ?: UNKNOWN__
        }
}
