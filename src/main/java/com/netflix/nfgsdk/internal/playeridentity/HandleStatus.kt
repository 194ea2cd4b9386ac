package com.netflix.nfgsdk.internal.playeridentity

/**
 * The outcome of a handle check or a handle change, as the identity screen shows it. The requests
 * and the screen name it HandleAvailabilityStatus, SetHandleStatus, IdentityError and ResponseStatus.
 */
enum class HandleStatus {
    Ok,
    NetworkError,
    ServerInternalError,
    ServerUnavailableError,
    Unknown,
    ModerationError,
    UnavailableError,
    ValidationError,
}
