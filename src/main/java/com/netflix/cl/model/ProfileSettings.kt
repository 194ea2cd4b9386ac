package com.netflix.cl.model

/**
 * Profile settings as edited.
 */
class ProfileSettings(
    val profileName: String?,
    val avatarKey: String?,
    val publicHandle: String?,
    val isKids: Boolean?,
    val maturityLevel: String?,
    val language: String?,
    val autoplayNextEpisode: Boolean?,
    val autoplayPreviews: Boolean?,
) : JsonModel()
