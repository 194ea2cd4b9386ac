package com.netflix.games.achievements

/** The outcome of an achievements call, as the game and the requests report it. */
enum class AchievementStatus {
    OK,
    ERROR_USER_PROFILE_NOT_SELECTED,
    ERROR_UNKNOWN_ACHIEVEMENT,
    ERROR_ARCHIVED_ACHIEVEMENT,
    ERROR_INTERNAL,
    ERROR_NETWORK,
    ERROR_UNAVAILABLE
}
