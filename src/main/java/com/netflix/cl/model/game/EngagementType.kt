package com.netflix.cl.model.game

/**
 * Whether the user is engaged with the app. Sent by name.
 */
enum class EngagementType {
    active,
    inactive,
}
