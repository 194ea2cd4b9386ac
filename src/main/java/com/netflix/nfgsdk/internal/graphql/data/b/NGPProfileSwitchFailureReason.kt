package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import w0.x_2

/**
 * Raw values equal the constant names, and each string must stay unique so fromRawValue maps it to
 * exactly one constant.
 */
enum class NGPProfileSwitchFailureReason(
    /**
     * The raw String value of this enum. Can be used to transform from the enum value to its raw string value
     */
    val rawValue: String
) {
    PASSPORT_NOT_AVAILABLE("PASSPORT_NOT_AVAILABLE"),
    PASSPORT_INVALID("PASSPORT_INVALID"),
    PROFILE_ACCESS_PIN_NOT_SUPPLIED("PROFILE_ACCESS_PIN_NOT_SUPPLIED"),
    /**
     * This triple-C spelling and the next constant are distinct raw values, and each string maps
     * only to its own constant.
     */
    PROFILE_ACCCESS_PIN_INCORRECT("PROFILE_ACCCESS_PIN_INCORRECT"),
    PROFILE_ACCESS_PIN_INCORRECT("PROFILE_ACCESS_PIN_INCORRECT"),
    UNEXPECTED_INTERNAL_FAILURE("UNEXPECTED_INTERNAL_FAILURE"),
    FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER("FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER"),
    CUSTOMER_LOOKUP_FAILURE("CUSTOMER_LOOKUP_FAILURE"),
    CUSTOMER_NOT_FOUND("CUSTOMER_NOT_FOUND"),
    GAMER_ID_CREATION_FAILURE("GAMER_ID_CREATION_FAILURE"),
    AUTHORIZATION_FAILURE("AUTHORIZATION_FAILURE"),
    GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD("GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD"),
    FAILED_TO_CREATE_GAMER_ACCESS_TOKEN("FAILED_TO_CREATE_GAMER_ACCESS_TOKEN"),
    PROFILE_NOT_MATURE_ENOUGH("PROFILE_NOT_MATURE_ENOUGH"),
    PROFILE_DELETED("PROFILE_DELETED"),

    /**
     * Fallback for raw values that match no other constant
     */
    UNKNOWN__("UNKNOWN__");

    /**
     * fromRawValue matches exact, case-sensitive strings, so "PROFILE_DELETED" gives
     * PROFILE_DELETED and "profile_deleted" gives UNKNOWN__.
     */
    companion object {
        /**
         * The schema type of this enum
         */
        val type: x_2 = x_2("NGPProfileSwitchFailureReason")

        /**
         * Converts a raw String value to its constant. Unlike `valueOf`, it doesn't throw
         * if the value is unknown, but returns [UNKNOWN__]
         */
        fun fromRawValue(rawValue: String): NGPProfileSwitchFailureReason = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
