package com.netflix.android.api.player

/**
 * Status of a whole [NetflixPlayerIdentity.getPlayerIdentities] request.
 */
enum class RequestStatus {
    OK,
    ERROR_NETWORK,
    ERROR_PLATFORM_NOT_INITIALIZED,
    ERROR_LIMIT_EXCEEDED,
    ERROR_UNKNOWN,
}
