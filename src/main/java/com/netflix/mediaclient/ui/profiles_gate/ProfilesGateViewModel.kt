/*
 * Backs the profiles gate: it loads profiles through ProfilesGateRepository, publishes them on
 * profiles, and turns selection, logout and session results into Event values on navigateTo. Every
 * repository callback is routed into a private handler that publishes with postValue, so results
 * may arrive on any thread. Once the user agent is ready, a listener turns its logout
 * notifications into events too, and onCleared detaches that listener.
 */
package com.netflix.mediaclient.ui.profiles_gate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.ProfileUtils
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent

class ProfilesGateViewModel(
    private val profilesGateRepository: ProfilesGateRepository
) : ViewModel() {

    sealed class Event() {
        object Close : Event()

        data class ShowError(val status: Status, val localizedMessage: String?) : Event()

        data class ShowPinDialog(val profile: UserProfile) : Event()

        object NavigateToHandleFlow : Event()

        object ShowLoading : Event()
    }

    val navigateTo = SingleLiveEvent<Event>()

    private val profilesData: MutableLiveData<List<UserProfile>?> = MutableLiveData()
    val profiles: LiveData<List<UserProfile>?> = profilesData

    private var userAgent: UserAgent? = null
    private var userStatusListener: UserStatusListener? = null

    init {
        NetflixPlatformProvider.registerAgentReadyListener(
            UserAgent::class.java,
            object : AgentReadyListener<UserAgent> {
                // A failed agent leaves userAgent and the listener null, so logout notifications
                // are never turned into events.
                override fun onFailed() {
                }
                override fun onReady(agent: UserAgent) {
                    userAgent = agent
                    userStatusListener = createLogoutListener()
                    agent.addListener(userStatusListener!!)
                }
            }
        )
    }

    private fun createLogoutListener(): UserStatusListener = object : UserStatusListener {
        override fun onUserLogOut(status: Status, localizedMessage: String?) {
            handleLogoutResponse(status, localizedMessage)
        }
    }

    /**
     * Shared by the agent's logout listener and logout(): an exclusive-session status becomes
     * ShowError with the message, and any other status closes the gate.
     */
    private fun handleLogoutResponse(status: Status, localizedMessage: String?) {
        if (StatusConstants.handleExclusiveSession == status) {
            navigateTo.postValue(Event.ShowError(status, localizedMessage))
            return
        }
        navigateTo.postValue(Event.Close)
    }

    /**
     * On success, a profile that still needs a handle leads to NavigateToHandleFlow, and any other
     * profile, including a null one, leads to Close. On failure, ShowError carries the status and
     * message.
     */
    private fun handleProfileSelectionResponse(status: Status, profile: UserProfile?, localizedMessage: String?) {
        if (status.succeeded()) {
            // Profiles still lacking a required handle go through the handle flow first
            if (profile != null && ProfileUtils.needsHandleCreation(profile)) {
                navigateTo.postValue(Event.NavigateToHandleFlow)
                return
            }
            navigateTo.postValue(Event.Close)
            return
        }
        navigateTo.postValue(Event.ShowError(status, localizedMessage))
    }

    /**
     * A failed refresh posts nothing; a successful one reloads the list through fetchProfilesList.
     */
    private fun handleRefreshProfilesResponse(status: Status) {
        if (status.succeeded()) {
            fetchProfilesList()
        }
    }

    /**
     * An exclusive-session status posts ShowError and leaves profiles unchanged; any other status
     * publishes the filtered list.
     */
    private fun handleResponse(status: Status, profiles: List<UserProfile>) {
        if (StatusConstants.handleExclusiveSession == status) {
            navigateTo.postValue(Event.ShowError(status, null))
            return
        }
        // Kids profiles are not offered on the gate
        profilesData.postValue(profiles.filter { !it.isKidsProfile })
    }

    fun fetchProfilesList() {
        profilesGateRepository.getProfilesList { status, profiles -> handleResponse(status, profiles) }
    }

    fun logout() {
        profilesGateRepository.logout { status, localizedMessage -> handleLogoutResponse(status, localizedMessage) }
    }

    override fun onCleared() {
        super.onCleared()
        // Both are set together in onReady, so the listener is removed only when the agent became
        // ready.
        if (userStatusListener != null && userAgent != null) {
            userAgent?.removeListener(userStatusListener!!)
        }
    }

    fun refreshProfilesList() {
        profilesGateRepository.refreshProfiles { status -> handleRefreshProfilesResponse(status) }
    }

    /**
     * A pin-locked profile only raises ShowPinDialog and no request is made here. Otherwise
     * selection is requested without a pin, and ShowLoading is posted right after the request
     * starts.
     */
    fun selectProfile(profile: UserProfile) {
        if (profile.isProfilePinLocked) {
            navigateTo.postValue(Event.ShowPinDialog(profile))
        } else {
            // No pin, log in immediately
            profilesGateRepository.selectProfile(
                profile.profileGuid,
                ""
            ) { status, selectedProfile, localizedMessage ->
                handleProfileSelectionResponse(status, selectedProfile, localizedMessage)
            }

            navigateTo.postValue(Event.ShowLoading)
        }
    }
}
