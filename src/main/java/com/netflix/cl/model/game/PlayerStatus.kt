package com.netflix.cl.model.game

/**
 * Outcome for one player of a player identities request. Sent by name.
 */
enum class PlayerStatus {
    ok,
    notFound,
    unavailable,
}
