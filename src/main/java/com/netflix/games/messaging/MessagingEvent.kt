package com.netflix.games.messaging

/**
 * What happened to a push or local notification, as the game reports it.
 */
enum class MessagingEvent { RECEIVED, PRESENTED, ACKNOWLEDGED, DISMISSED, IGNORED, SCHEDULED }
