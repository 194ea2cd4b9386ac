/*
 * Backs a settings menu screen by turning MenuRepository and AchievementsRepo results into
 * observable state: a profiles list, the current profile, an achievement count and an ESN string.
 * Screen changes and failures go out as one-shot Event values on navigateTo. The profile flow runs
 * refresh, then fetchProfilesList on success, then handleResponse, which sets currentProfile and
 * publishes the list. Coroutine work runs in viewModelScope, and onCleared releases the
 * repository.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusCodes
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.nfgsdk.internal.autologin.AutoLoginTokenStatus as CommonStatus

import kotlinx.coroutines.launch

class MenuSettingsViewModel(
    private val repository: MenuRepository,
    private val achievementsRepo: AchievementsRepo
) : ViewModel() {

    companion object : LogTag("MenuSettingsViewModel")

    /**
     * One-shot commands posted to navigateTo; each case carries only what the screen needs to act
     * on it, such as the profile for a PIN dialog or the URL for the web view.
     */
    sealed class Event {
        object Loading : Event()
        object ShowProfileSwitchOfflineError : Event()
        object ShowRefreshProfilesError : Event()
        data class ShowPinDialog(val profile: UserProfile) : Event()
        data class ShowHandleCreationFlow(val profile: UserProfile) : Event()
        data class ShowInAppWebView(val url: String) : Event()
        data class ShowLogoutError(val status: Status, val message: String?) : Event()
        object Close : Event()
        object ShowTokenError : Event()
    }

    val navigateTo = SingleLiveEvent<Event>()

    private var currentProfile: UserProfile? = null
    fun getCurrentProfile(): UserProfile? = currentProfile

    fun setCurrentProfile(profile: UserProfile?) {
        currentProfile = profile
    }

    private val profilesData = MutableLiveData<List<UserProfile>>()
    val profiles: LiveData<List<UserProfile>>
        get() = profilesData

    /**
     * Posts Loading after starting the refresh; the refresh callback then either starts
     * fetchProfilesList or posts ShowRefreshProfilesError.
     */
    fun refreshProfilesList() {
        repository.refreshProfiles { status ->
            handleRefreshProfilesResponse(status)
        }
        navigateTo.postValue(Event.Loading)
    }

    /**
     * Same refresh path as refreshProfilesList, but it posts no Loading event.
     */
    fun refreshProfilesListAsync() {
        repository.refreshProfiles { status -> handleRefreshProfilesResponse(status) }
    }

    fun fetchProfilesList() {
        repository.getProfilesList { status, profiles, profile -> handleResponse(status, profiles, profile) }
    }

    // An exclusive session closes the menu; kids profiles are left out of the list.
    private fun handleResponse(status: Status, profiles: List<UserProfile>?, profile: UserProfile?) {
        // An exclusive-session status posts Close and leaves currentProfile and the published list
        // unchanged.
        if (StatusCodes.handleExclusiveSession == status) {
            navigateTo.postValue(Event.Close)
            return
        }
        currentProfile = profile
        // A null list becomes empty; for example, a list of one adult and one kids profile is
        // published as just the adult profile.
        profilesData.postValue(profiles.orEmpty().filter { !it.isKidsProfile })
    }

    private fun handleRefreshProfilesResponse(status: Status) {
        // Success reads the list again through fetchProfilesList; any other status posts
        // ShowRefreshProfilesError.
        if (status.succeeded()) {
            fetchProfilesList()
            return
        }
        navigateTo.postValue(Event.ShowRefreshProfilesError)
    }

    /**
     * combineFunc gets the token and returns the URL for ShowInAppWebView. A status other than Ok,
     * or a null or blank token, posts ShowTokenError instead.
     */
    fun fetchAutoLoginTokenAndOpenUrlInApp(combineFunc: (String) -> String) {
        viewModelScope.launch {
            val result = repository.createAutoLoginToken()
            if (result.status == CommonStatus.Ok && !result.token.isNullOrBlank()) {
                (Event.ShowInAppWebView(combineFunc(result.token))).let { event ->
                    navigateTo.postValue(event)
                }
            } else {
                navigateTo.postValue(Event.ShowTokenError)
            }
        }
    }

    private val achievementCountData = MutableLiveData<AchievementCount>()
    val achievementCount: LiveData<AchievementCount>
        get() = achievementCountData

    fun fetchAchievementCount() {
        viewModelScope.launch {
            // Collection keeps running until viewModelScope is cancelled, and each emitted count
            // replaces the last; calling this again starts another collector.
            achievementsRepo.count().collect { achievementCount ->
                achievementCountData.postValue(achievementCount)
            }
        }
    }

    private val esnData = MutableLiveData<String>()
    val esn: LiveData<String>
        get() = esnData

    fun fetchEsn() {
        // The ESN arrives by callback and is posted unchanged.
        repository.getEsn { esnData.postValue(it) }
    }

    fun getGameAppVersion(context: Context): String =
        repository.getGameAppVersion(context)

    fun getNgpVersion(): String =
        repository.getNgpUserVersion()

    fun logout() {
        repository.logout { status, message -> handleLogoutResponse(status, message) }
    }

    /**
     * Success closes the menu; failure posts ShowLogoutError with the status and a message that
     * may be null.
     */
    private fun handleLogoutResponse(status: Status, message: String?) {
        if (status.succeeded()) {
            navigateTo.postValue(Event.Close)
            return
        }
        navigateTo.postValue(Event.ShowLogoutError(status, message))
    }

    override fun onCleared() {
        super.onCleared()
        // Runs once the ViewModel is cleared, after which its repository should not be used.
        repository.clear()
    }
}
