package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry

/** The MSL user credentials of one profile the MSL store knows. */
class ProfileCredentialRegistry(private var profileId: String?) : MSLUserCredentialRegistry {
    override fun getUserId(): String? = profileId

    override fun setUserId(userId: String?) {
        profileId = userId
    }
}
