/*
 * Lists each outcome a cloud-save call reports, with a fixed integer code from 0 through 11 in
 * value.
 */
package com.netflix.android.api.cloudsave

/**
 * Status of a [CloudSave] operation, carried by every [CloudSave.CallbackResult].
 */
enum class CloudSaveStatus(val value: Int) {
    OK(0),
    /**
     * This is the only code besides OK that carries no ERROR_ prefix.
     */
    SLOT_CONFLICT(1),
    ERROR_PLATFORM_NOT_INITIALIZED(2),
    ERROR_USER_PROFILE_NOT_SELECTED(3),
    ERROR_INTERRUPTED_BY_PROFILE_SWITCH(4),
    ERROR_UNKNOWN(5),
    ERROR_NETWORK(6),
    ERROR_VALIDATION(7),
    ERROR_UNKNOWN_SLOT_ID(8),
    ERROR_INTERNAL(9),
    ERROR_SIZE_LIMIT_EXCEEDED(10),
    ERROR_SLOT_LIMIT_EXCEEDED(11),
}
