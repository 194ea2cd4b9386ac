package com.netflix.games.achievements.db

internal enum class NotificationState {
    NOTIFIED, NOT_NOTIFIED;

    companion object
}
