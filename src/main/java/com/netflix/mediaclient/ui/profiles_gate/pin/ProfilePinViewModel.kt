/*
 * Forwards a profile id and PIN to the repository and turns the callback result into one-shot
 * Event values on navigateTo, which the dialog's host observes. postValue is used for every event,
 * so results may arrive on any thread and are delivered on the main thread.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import androidx.lifecycle.ViewModel

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.ProfileUtils
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent

class ProfilePinViewModel(private val repository: IProfilePinRepository) : ViewModel() {
    val navigateTo: SingleLiveEvent<Event> = SingleLiveEvent()

    fun cancelPinSelection() {
        navigateTo.postValue(Event.Cancelled)
    }

    fun selectProfile(profile: String, enteredPin: String) {
        repository.selectProfile(profile, enteredPin) { status, userProfile ->
            handleProfileSelectionResponse(status, userProfile)
        }
    }

    /**
     * A successful status leads to NavigateToHandleCreationFlow when the profile passes
     * ProfileUtils.needsHandleCreation, otherwise to Close, including when the profile is null. Any other status
     * becomes ShowError carrying it.
     */
    private fun handleProfileSelectionResponse(status: Status, profile: UserProfile?) {
        // Entered only when status.JSONException() returns true. This is the only path to Close or
        // NavigateToHandleCreationFlow, and every other status is wrapped in ShowError.
        if (status.JSONException()) {
            if (profile != null && ProfileUtils.needsHandleCreation(profile)) {
                navigateTo.postValue(Event.NavigateToHandleCreationFlow)
                return
            }
            navigateTo.postValue(Event.Close)
            return
        }
        navigateTo.postValue(Event.ShowError(status))
    }

    /**
     * Loading and Cancelled are not produced by handleProfileSelectionResponse. Cancelled comes
     * only from cancelPinSelection.
     */
    sealed class Event {
        data class ShowError(val status: Status): Event()
        object NavigateToHandleCreationFlow:Event();
        object Loading:Event();
        object Close:Event();
        object Cancelled:Event();
    }
}
