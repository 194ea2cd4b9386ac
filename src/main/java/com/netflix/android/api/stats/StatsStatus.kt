/*
 * Lists the outcomes a Stats call reports, each with a fixed integer code from 0 through 11.
 */
package com.netflix.android.api.stats

/**
 * Status of a [Stats] operation.
 */
enum class StatsStatus(val value: Int) {
    OK(0),
    /**
     * CloudSaveStatus uses the same name, but with code 2 there instead of 1.
     */
    ERROR_PLATFORM_NOT_INITIALIZED(1),
    ERROR_USER_PROFILE_NOT_SELECTED(2),
    ERROR_INTERRUPTED_BY_PROFILE_SWITCH(3),
    ERROR_TIMED_OUT(4),
    ERROR_UNKNOWN(5),
    ERROR_INTERNAL(6),
    ERROR_UNAVAILABLE(7),
    ERROR_NETWORK(8),
    ERROR_UNKNOWN_STAT(9),
    ERROR_STAT_VALUE_NOT_FOUND(10),
    ERROR_ARCHIVED_STAT(11),
}
