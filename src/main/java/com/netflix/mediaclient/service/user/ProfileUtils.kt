package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

object ProfileUtils {
    /**
     * A profile needs the handle creation flow when its handle is required and it has none yet.
     */
    @JvmStatic
    fun needsHandleCreation(profile: UserProfile): Boolean =
        profile.handleConfiguration?.isHandleRequired == true && profile.fullHandle.isNullOrEmpty()
}
