/*
 * Reports whether the app may show notifications. It wraps the NotificationManagerCompat query in
 * an Outcome, so callers get either the Boolean or a Thrown error. The public constructor fixes
 * the log tag.
 */
package com.netflix.games.e

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.netflix.games.Outcome
import com.netflix.games.logging.Loggable as TaggedLogging
import com.netflix.games.logging.Logger as GamesLogger

class EventSender private constructor(context: Context, override val logger: GamesLogger, override val tag: String) : TaggedLogging, NotificationsManager {

    /**
     * Supplies the fixed tag used by TaggedLogging for every log line from this sender.
     */
    constructor(context: Context, logger: GamesLogger) : this(context, logger, "NotificationManagerImpl")

    private val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    override fun areNotificationsEnabled(): Outcome<Boolean, NotificationsManager.NotificationError> {
        log("areNotificationsEnabled()")
        return try {
            Outcome.Success(notificationManager.areNotificationsEnabled())
        } catch (e: Throwable) {
            Outcome.Failure(NotificationsManager.NotificationError.Thrown(e))
        }
    }

    companion object
}
