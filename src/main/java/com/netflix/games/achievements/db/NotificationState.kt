/*
 * Notification status stored per achievement row; the manager observes unlocked NOT_NOTIFIED rows.
 */
package com.netflix.games.achievements.db

enum class NotificationState {
    NOTIFIED, NOT_NOTIFIED;

    companion object
}
