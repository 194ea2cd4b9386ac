/*
 * Lists seventeen avatar sizes plus UNKNOWN__ as constants whose raw strings equal their names,
 * and converts raw strings back into constants.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import w0.*
import w0.x_2

enum class ProfileAvatarDimension(val rawValue: String) {
    AVATAR_SIZE_32("AVATAR_SIZE_32"),
    AVATAR_SIZE_34("AVATAR_SIZE_34"),
    AVATAR_SIZE_50("AVATAR_SIZE_50"),
    AVATAR_SIZE_52("AVATAR_SIZE_52"),
    AVATAR_SIZE_56("AVATAR_SIZE_56"),
    AVATAR_SIZE_64("AVATAR_SIZE_64"),
    AVATAR_SIZE_66("AVATAR_SIZE_66"),
    AVATAR_SIZE_80("AVATAR_SIZE_80"),
    AVATAR_SIZE_100("AVATAR_SIZE_100"),
    AVATAR_SIZE_104("AVATAR_SIZE_104"),
    AVATAR_SIZE_112("AVATAR_SIZE_112"),
    AVATAR_SIZE_116("AVATAR_SIZE_116"),
    AVATAR_SIZE_160("AVATAR_SIZE_160"),
    AVATAR_SIZE_190("AVATAR_SIZE_190"),
    AVATAR_SIZE_200("AVATAR_SIZE_200"),
    AVATAR_SIZE_310("AVATAR_SIZE_310"),
    AVATAR_SIZE_320("AVATAR_SIZE_320"),
    UNKNOWN__("UNKNOWN__")
    ;
    companion object {
        init {
            // The enum type is created but no reference to it is kept
            x_2(name = "ProfileAvatarDimension")
        }
        /**
         * The lookup does an exact rawValue scan over all eighteen constants. "AVATAR_SIZE_64"
         * gives AVATAR_SIZE_64, while an unlisted size such as "AVATAR_SIZE_48" gives UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): ProfileAvatarDimension = values().find { it.rawValue ==
                rawValue } ?: UNKNOWN__
        }
}
