package com.netflix.cl.model.game

/**
 * Area of the SDK an error comes from. Sent by name.
 */
enum class ErrorType {
    cloudSave,
    config,
    drm,
    identity,
    leaderboardApi,
    notification,
    profile,
    statsApi,
}
