package com.netflix.games.e

/**
 * A request that [NotificationsBackend.handleRequest] takes. The backend variant is unused, so no caller reads any
 * member of it.
 */
class NotificationRequest
