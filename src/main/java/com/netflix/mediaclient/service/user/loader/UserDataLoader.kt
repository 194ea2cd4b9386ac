package com.netflix.mediaclient.service.user.loader

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.user.ExtLogger

/** Told when the user agent's stored user data is loaded. */
interface UserDataLoadListener {
    fun onInitialized(status: Status)
}

/**
 * Loads the user data the user agent starts with. The user data manager has read it from storage already (its
 * init), so loading reports OK.
 */
class UserDataLoader private constructor(private val repository: AgentRepository, private val userManager: ExtLogger) {
    fun load(listener: UserDataLoadListener) {
        listener.onInitialized(CommonStatus.OK)
    }

    companion object {
        @JvmStatic
        fun create(repository: AgentRepository, userManager: ExtLogger): UserDataLoader = UserDataLoader(repository, userManager)
    }
}
