package com.netflix.cl.model.game

/**
 * Outcome of a player identities request. Sent by name.
 */
enum class PlayerIdentityServiceStatus {
    ok,
    errorUnknown,
    errorLimitExceeded,
    errorNetwork,
    errorPlatformNotInitialized,
}
