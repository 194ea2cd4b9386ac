package com.netflix.android.api.leaderboard

/**
 * Status of a [Leaderboards] operation, carried by every [Leaderboards.CallbackResult].
 */
enum class LeaderboardStatus(val value: Int) {
    OK(0),
    ERROR_VALIDATION(1),
    ERROR_PLATFORM_NOT_INITIALIZED(2),
    ERROR_USER_PROFILE_NOT_SELECTED(3),
    ERROR_UNKNOWN(4),
    ERROR_UNKNOWN_LEADERBOARD(5),
    ERROR_ENTRY_NOT_FOUND(6),
    ERROR_INTERNAL(7),
    ERROR_NETWORK(8),
}
