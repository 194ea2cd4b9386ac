package com.netflix.android.api.player

/**
 * Status of one player's lookup in [NetflixPlayerIdentity.getPlayerIdentities].
 */
enum class PlayerIdentityStatus {
    OK,
    NOT_FOUND,
    UNAVAILABLE,
}
