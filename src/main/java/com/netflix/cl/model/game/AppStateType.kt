package com.netflix.cl.model.game

/**
 * Whether the app is in the foreground or the background. Sent by name.
 */
enum class AppStateType {
    backgrounded,
    foregrounded,
    none,
}
