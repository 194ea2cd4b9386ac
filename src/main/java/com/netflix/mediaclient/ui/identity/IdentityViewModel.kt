/*
 * Drives a handle-entry screen: it loads the current profile through the repository, adopts that
 * profile's handle length limits and pattern, and runs debounced availability checks and handle
 * saves as coroutines whose results reach the UI as Event values on uiEvents. Each network step is
 * wrapped in a Logger session, whose id and event are held in fields. A new request, a cancel call
 * or onCleared closes the open session before another starts. Starting a new check or save cancels
 * the previous job, and the isActive guard keeps a cancelled job from posting its result.
 */
package com.netflix.mediaclient.ui.identity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.InputKind
import com.netflix.cl.model.ProfileSettings
import com.netflix.cl.model.event.session.ValidateInputRejected
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.EditProfile
import com.netflix.cl.model.event.session.action.ValidateInput
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.HandleStatus as ResponseStatus
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class IdentityViewModel(private val repository: IdentityRepository) :
  ViewModel() {

  enum class HandleCheckError {
    NOT_AVAILABLE,
    INVALID_CHAR,
    MAX_COUNT_EXCEEDED,
    TOO_SHORT_COUNT,
    HIDE_ERROR;
  }

  sealed class Event {
    object Loading : Event()
    object Error : Event()
    object Finish : Event()
    data class HandleAvailabilityResult(
      val handle: String,
      val status: CheckHandleAvailabilityRequest.Result?
    ) : Event()

    data class SetHandleResult(
      val handle: String,
      val status: SetHandleRequest.Result?
    ) : Event()
  }

  companion object {
    const val TAG = "IdentityViewModel_TAG"
    const val MIN_LENGTH = 3
    const val MAX_LENGTH = 16
    /**
     * Used when the profile carries no pattern or its pattern fails to compile; it accepts 3 to 16
     * Latin-script letters or digits, matching MIN_LENGTH and MAX_LENGTH, so "abc" matches while
     * "ab" or "a_b" does not.
     */
    const val FALLBACK_REGEX = "^[\\p{script=latin}0-9]{3,16}$"
  }

  private val send = MutableLiveData<Event>()
  private val profileData = MutableLiveData<UserProfile>()

  val profile: LiveData<UserProfile>
    get() = profileData

  val uiEvents: LiveData<Event>
    get() = send

  /**
   * These job and session fields are read and written from viewModelScope coroutines, which run on
   * the main dispatcher, and from public methods called by the UI.
   */
  private var setHandleJob: Job? = null
  private var handleCheckJob: Job? = null
  private var validateInputSessionId: Long? = null
  private var editProfileSessionId: Long? = null
  private var validateInputEvent: ValidateInput? = null
  private var editProfileEvent: EditProfile? = null

  /**
   * These start at the companion defaults and are replaced by handleResponse once a profile
   * arrives.
   */
  var regex = Regex(FALLBACK_REGEX)
  var minLength: Int = MIN_LENGTH
  var maxLength: Int = MAX_LENGTH

  private fun endEditProfileCLSession(
    result: SetHandleRequest.Result?,
    cancel: Boolean
  ) {
    // Nothing happens without an open session. Cancel takes priority over any result, an Ok status
    // ends the session normally, and any other outcome, including a null result, ends it as
    // ActionFailed with the alert's error code, which may be null.
    editProfileSessionId?.let {
      when {
        cancel -> {
          Logger.cancelSession(it)
          Log.d(TAG, "endEditProfileCLSession: cancelled")
        }
        result?.status == ResponseStatus.Ok -> {
          Logger.endSession(it)
          Log.d(TAG, "endEditProfileCLSession: OK")
        }
        else -> editProfileEvent?.let { event ->
          val code = result?.alert?.errorCode
          Logger.endSession(ActionFailed(event, code))
          Log.d(TAG, "endEditProfileCLSession: action failed $code")
        }
      }
      editProfileSessionId = null
      editProfileEvent = null
    }
  }

  private fun startEditProfileCLSession(handle: String) {
    // Closes a session left open, so that only one edit session is tracked at a time.
    if (editProfileSessionId != null) {
      endEditProfileCLSession(null, true)
    }
    // If no profile has loaded yet, no session starts, and the later endEditProfileCLSession call
    // finds no id and logs nothing.
    profile.value?.let {
      val handleField = ProfileSettings(null, null, handle, null, null, null, null, null)
      val profileGuid = it.profileGuid
      val event = EditProfile(AppView.letsPlayButton, profileGuid, null, handleField, null, null)
      editProfileEvent = event
      editProfileSessionId = Logger.startSession(event)
      Log.d(TAG, "startEditProfileCLSession: $editProfileSessionId")
    }
  }

  private fun handleResponse(status: Status?, profiles: List<UserProfile>?, profile: UserProfile?) {
    // An exclusive-session status only reports Error and leaves the limits, regex and profile
    // unchanged.
    if (StatusConstants.handleExclusiveSession == status) {
      send.value = Event.Error
      return
    }
    profile?.let {
      val handleConfiguration = it.handleConfiguration
      minLength = handleConfiguration?.minLength ?: MIN_LENGTH
      maxLength = handleConfiguration?.maxLength ?: MAX_LENGTH
      try {
        // If the pattern does not compile, the previous regex stays in place, although minLength
        // and maxLength have already been updated.
        regex = Regex(handleConfiguration?.pattern ?: FALLBACK_REGEX)
      } catch (e: Exception) {
        Log.e(TAG, "Exception compiling the regex pattern ${handleConfiguration?.pattern}")
      }
      profileData.value = it
    }
  }

  fun endValidateInputCLSession(
    result: CheckHandleAvailabilityRequest.Result? = null,
    cancelled: Boolean = false
  ) {
    // A rejection without an alert code is logged as PUBLIC_HANDLE_UNAVAILABLE_ERROR. Unlike the
    // edit-profile version, both fields are cleared even when no session was open.
    validateInputSessionId?.let {
      when {
        cancelled -> {
          Logger.cancelSession(it)
          Log.d(TAG, "endValidateInputCLSession: cancelled")
        }
        result?.status == ResponseStatus.Ok -> {
          Logger.endSession(it)
          Log.d(TAG, "endValidateInputCLSession: OK")
        }
        else -> validateInputEvent?.let { event ->
          val code = result?.alert?.errorCode
            ?: StatusCode.PUBLIC_HANDLE_UNAVAILABLE_ERROR.value.toString()
          Logger.endSession(ValidateInputRejected(event, code))
          Log.d(TAG, "endValidateInputCLSession: rejected $code")
        }
      }
    }
    validateInputSessionId = null
    validateInputEvent = null
  }

  fun startValidateInputCLSession() {
    if (validateInputSessionId != null) {
      endValidateInputCLSession(cancelled = true)
    }
    val event = ValidateInput(null, InputKind.publicHandle, null, null, null)
    validateInputEvent = event
    validateInputSessionId = Logger.startSession(event)
    Log.d(TAG, "startValidateInputCLSession $validateInputSessionId")
  }

  fun fetchProfilesList() {
    repository.getProfilesList { status, profiles, profile ->
      handleResponse(status, profiles, profile)
    }
  }

  fun createAlertFieldsWithErrorCodeForCL(errorCode: String): AlertFields =
    AlertFields(null, null, errorCode, null, null)

  /**
   * Cancels any open logging session so that none stays open after the ViewModel is destroyed.
   */
  override fun onCleared() {
    super.onCleared()
    endValidateInputCLSession(cancelled = true)
    endEditProfileCLSession(null, true)
  }

  fun cancelHandleAvailabilityCheck() {
    endValidateInputCLSession(cancelled = true)
    handleCheckJob?.cancel()
  }

  fun checkHandleAvailability(handle: String) {
    // Drops the pending check and its session before the new one is queued.
    cancelHandleAvailabilityCheck()

    handleCheckJob = viewModelScope.launch {
      // Debounce before starting the request
      delay(300)
      startValidateInputCLSession()

      val result = repository.checkHandleAvailability(handle)

      endValidateInputCLSession(result, false)
      // Stops a job cancelled after the request returned from posting a stale result.
      if (isActive) {
        send.value = Event.HandleAvailabilityResult(handle, result)
      }
    }
  }

  fun setHandle(handle: String) {
    // Saving mirrors the availability check: any open edit session is cancelled and the previous
    // save job is dropped before the new one is queued.
    endEditProfileCLSession(null, true)
    setHandleJob?.cancel()

    setHandleJob = viewModelScope.launch {
      // Debounce before starting the request
      delay(300)
      startEditProfileCLSession(handle)

      val result = repository.setHandle(handle)

      endEditProfileCLSession(result, false)
      if (isActive) {
        send.value = Event.SetHandleResult(handle, result)
      }
    }
  }
}
