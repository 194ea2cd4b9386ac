package com.netflix.mediaclient.ui.api

/**
 * Why the profiles gate is shown; it travels in intents as its name.
 */
enum class ProfileGateReason {
    currentProfileIncomplete,
    currentProfileDeletedElsewhere,
    currentProfilePinLocked,
    ssoTokenSignIn
}
