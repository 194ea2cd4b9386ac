package com.netflix.mediaclient.service.user.loader

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.ExtLogger
import com.netflix.mediaclient.service.user.initialization.LastKnownUserNotValidState

/** Told when the user agent's stored user data is loaded. */
interface UserDataLoadListener {
    fun onInitialized(status: Status)
}

/**
 * Loads the user data the user agent starts with. The user data manager has read it from storage already (its
 * init). A stored user that MSL does not know is recovered from MSL's re-authorization data, or else logged out
 * (LastKnownUserNotValidState); otherwise loading reports OK.
 */
class UserDataLoader private constructor(private val repository: AgentRepository, private val userManager: ExtLogger) {
    fun load(listener: UserDataLoadListener) {
        val userId = userManager.currentProfileId
        if (userId != null && !repository.getAgent(MslAgent::class.java)!!.hasProfile(userId)) {
            LastKnownUserNotValidState(repository, userId).start { listener.onInitialized(it) }
            return
        }
        listener.onInitialized(CommonStatus.OK)
    }

    companion object {
        @JvmStatic
        fun create(repository: AgentRepository, userManager: ExtLogger): UserDataLoader = UserDataLoader(repository, userManager)
    }
}
