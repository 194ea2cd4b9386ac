/*
 * Holds the sign-in flow state and turns repository callbacks into navigation events for the
 * activity. Each repository call takes a callback that posts to LiveData, so results reach
 * observers on the main thread whatever thread the repository answers on. currentFlow records the
 * step entered after the welcome button or a successful login, and it gates checkAuthStatus so
 * that only a logged-out session with no flow yet starts welcome. Login configuration is fetched
 * once at construction; profiles, countries and the chosen country code each have their own
 * LiveData.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.ProfileUtils
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel.AuthFlow.HANDLE_CREATION
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel.AuthFlow.LOGIN
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel.AuthFlow.PROFILES_GATE
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel.AuthFlow.WELCOME
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import com.netflix.mediaclient.util.l10n.UserLocale
import com.netflix.msl.client.locale.getUserLocaleRepository
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

class SdkAuthViewModel(sdkAuthRepository: AuthRepository): ViewModel() {

    private val repository = sdkAuthRepository

    enum class AuthFlow { WELCOME, LOGIN, PROFILES_GATE, HANDLE_CREATION }

    /**
     * ShowError carries a nullable status because callbacks may pass none, and its destination
     * tells the activity which screen the error belongs to.
     */
    sealed class Event {
        data class NavigateTo(val destination: AuthFlow): Event()
        data class ShowPinDialog(val profile: UserProfile): Event()
        data class ShowError(val status: Status?, val destination: AuthFlow): Event()
        object Close: Event()
        object ShowLoading: Event()
    }

    /**
     * postValue keeps only the newest pending value, so two events posted before the main thread
     * runs deliver just the second one.
     */
    private val navigateToEvents = MutableLiveData<Event>()
    private val profilesData = MutableLiveData<List<UserProfile>>()
    private val countriesData = MutableLiveData<List<NgpLoginConfigurationQuery.Country>>()
    private val countryCodeData = MutableLiveData<PhoneCode>()
    /**
     * Null until handleWelcomeCta or a successful login sets it; nothing in this class sets it
     * back to null.
     */
    private var currentFlow: AuthFlow? = null

    init {
        // Runs once per view model, so a configuration change does not refetch; a failed fetch
        // leaves countries without a value and posts no error.
        fetchLoginConfig()
    }

    fun checkAuthStatus() {
        // Example: logged out with currentFlow null posts WELCOME; once handleWelcomeCta has set
        // LOGIN, later calls post nothing even while still logged out.
        if (currentFlow == null && !repository.isLoggedIn) {
            navigateToEvents.postValue(Event.NavigateTo(WELCOME))
        }
    }

    fun fetchLoginConfig() {
        repository.fetchLoginConfig { status, data ->
            when {

                status.isSuccess() -> {
                    // A success with no data or no countries list posts nothing.
                    data?.countries?.let {
                        countriesData.postValue(it)
                    }
                }
            }
        }
    }

    fun fetchProfilesList() {
        repository.getProfilesList { status, profiles -> handleResponse(status, profiles) }
    }

    fun refreshProfilesList() {
        repository.refreshProfiles { status -> handleRefreshProfilesResponse(status) }
    }

    fun selectProfile(profile: UserProfile) {
        // Locked profiles stop at the PIN dialog event and never reach the repository from here.
        if (profile.isProfilePinLocked) {
            navigateToEvents.postValue(Event.ShowPinDialog(profile))
        } else {
            repository.selectProfile(profile.profileGuid, "") { status, selectedProfile ->
                handleProfileSelectionResponse(status, selectedProfile)
            }
            navigateToEvents.postValue(Event.ShowLoading)
        }
    }

    val navigateTo: LiveData<Event> get() = navigateToEvents

    val profiles: LiveData<List<UserProfile>> get() = profilesData

    val countries: LiveData<List<NgpLoginConfigurationQuery.Country>> get() = countriesData

    fun getCurrentAppLocale(context: Context): UserLocale =
        getUserLocaleRepository(context).currentAppLocale

    val currentCountryCode: LiveData<PhoneCode> get() = countryCodeData

    fun handleCountryCodeSelected(code: PhoneCode) {
        countryCodeData.postValue(code)
    }

    fun handleWelcomeCta() {
        navigateToEvents.postValue(Event.NavigateTo(LOGIN))
        // Set after posting, so from here on checkAuthStatus no longer offers welcome.
        currentFlow = LOGIN
    }

    fun login(loginParams: LoginParams) {
        repository.login(loginParams) { status -> handleLoginResponse(status) }
    }

    private fun handleLoginResponse(status: Status?) {
        // A null status counts as a failure and yields ShowError(null, LOGIN).
        if (status != null && status.isSuccess()) {
            navigateToEvents.postValue(Event.NavigateTo(PROFILES_GATE))
            currentFlow = PROFILES_GATE
            return
        }
        navigateToEvents.postValue(Event.ShowError(status, LOGIN))
    }

    private fun handleProfileSelectionResponse(status: Status?, profile: UserProfile?) {
        if (status != null && status.isSuccess()) {
            // Profiles that still need a handle go through the handle creation flow
            if (profile != null && ProfileUtils.needsHandleCreation(profile)) {
                navigateToEvents.postValue(Event.NavigateTo(HANDLE_CREATION))
                return
            }
            // A successful selection, including one with a null profile, ends the flow with Close.
            navigateToEvents.postValue(Event.Close)
            return
        }
        navigateToEvents.postValue(Event.ShowError(status, PROFILES_GATE))
    }

    private fun handleRefreshProfilesResponse(status: Status) {
        if (status.isSuccess()) {
            navigateToEvents.postValue(Event.Close)
            return
        }
        navigateToEvents.postValue(Event.ShowError(status, PROFILES_GATE))
    }

    private fun handleResponse(status: Status?, profiles: List<UserProfile>) {
        // Only this exact status is an error; any other status, null included, still publishes the
        // list. Example: three profiles with one kids profile publish two.
        if (NetflixStatus.REQUEST_FAILED == status) {
            navigateToEvents.postValue(Event.ShowError(status, PROFILES_GATE))
            return
        }
        // Kids profiles are not offered
        profilesData.postValue(profiles.filter { !it.isKidsProfile })
    }
}
