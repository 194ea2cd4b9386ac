package com.netflix.games.e

import com.netflix.games.Outcome

/**
 * Whether the user lets the app post notifications (EventSender asks the system).
 */
interface NotificationsManager {
    fun areNotificationsEnabled(): Outcome<Boolean, NotificationError>

    sealed interface NotificationError {
        data class Thrown(val throwable: Throwable) : NotificationError
    }
}
