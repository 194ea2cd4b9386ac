package com.netflix.mediaclient.servicemgr.interface_.user

/**
 * A profile of the signed-in account (implemented by UserProfileData). Kotlin callers read the
 * properties, Java callers the getters (getProfileGuid(), isKidsProfile(), ...); the ids and the
 * access token that a profile switch renews can be set.
 */
interface UserProfile {
    val profileGuid: String
    val profileName: String
    val isProfilePinLocked: Boolean
    val isPrimaryProfile: Boolean
    val isKidsProfile: Boolean
    val primaryLanguage: String?
    val avatarUrl: String?
    var loggingId: String?
    var gamerAccessToken: String?
    var gamerProfileId: String?
    val fullHandle: String?
    val handleConfiguration: HandleConfiguration?
    var ucid: String?
}
