package com.netflix.mediaclient.ui.api

/** Why the profiles gate is shown (the reasons its callers pass). */
enum class ProfileGateReason {
    currentProfileIncomplete,
    currentProfileDeletedElsewhere,
    currentProfilePinLocked,
    ssoTokenSignIn,
}
