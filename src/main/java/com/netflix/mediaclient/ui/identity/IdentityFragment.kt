/*
 * Drives a screen where the user creates or edits a game handle for a profile. Each edit is
 * checked locally for length and allowed characters, and only then sent to the view model for a
 * server availability check. Results come back as LiveData events and set the helper text, the
 * border and whether submit is enabled. Submitting sends the text through the view model; success
 * finishes the activity with RESULT_OK, and errors open a dialog and are logged. onCreateView must
 * run first, since it sets up the binding and the view model that every other method uses.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.netflix.cl.model.game.mobile.ErrorType
import com.netflix.mediaclient.ErrorLogger
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.identity.interstitial.InterstitialDialogFragment
import com.netflix.mediaclient.util.ErrorCodeFormat
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.mediaclient.util.TextConstants
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.IdentityFragmentBinding
import com.netflix.nfgsdk.internal.playeridentity.HandleStatus
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

class IdentityFragment : NetflixFragment() {

    /**
     * View binding, assigned in onCreateView; any access before that throws, because the property
     * is lateinit.
     */
    private lateinit var binding: IdentityFragmentBinding

    /**
     * Scoped to the host activity, so the same IdentityViewModel instance is returned each time
     * this fragment's view is recreated within that activity.
     */
    private lateinit var viewModel: IdentityViewModel

    /**
     * Last profile delivered by the view model, possibly null. The validation path reads it to
     * skip the server check when the text already equals the current handle.
     */
    private var profile: UserProfile? = null

    /**
     * Read only by onNetworkChange; nothing in this class assigns it.
     */
    var hasPendingValidation: Boolean = false

    // handle the case where handle is initially filled but cleared when user edits the text field
    private var showInitialHandle: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = IdentityFragmentBinding.inflate(inflater, container)
        activity?.let {
            viewModel = ViewModelProvider(it, IdentityViewModelFactory()).get(IdentityViewModel::class.java)
        }

        // True only on a fresh start. After recreation the input field's saved text is kept, and
        // the profile's handle must not overwrite it.
        showInitialHandle = savedInstanceState == null

        // Only the availability and set-handle result events are handled; any other event type is
        // ignored.
        viewModel.uiEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is IdentityViewModel.Event.HandleAvailabilityResult -> {
                    updateHandleAvailability(event.status)
                }
                is IdentityViewModel.Event.SetHandleResult -> {
                    onSetHandleResult(event.status)
                }
                else -> {
                }
            }
        }

        viewModel.profile.observe(viewLifecycleOwner) {
            populateProfileFields(it)
        }

        // The fetch result arrives through the profile observer above, which fills in the fields
        // and attaches the text and focus listeners.
        viewModel.fetchProfilesList()

        binding.handleToolbar.setNavigationOnClickListener { onCloseClicked(it) }
        binding.handleCreationButton.setOnClickListener { onSubmitClicked(it) }

        return binding.root
    }

    /**
     * Re-runs validation on the current text when connectivity changes, if a validation is marked
     * as pending.
     */
    fun onNetworkChange() {
        if (hasPendingValidation) {
            onHandleTextChanged(binding.handleInputField.text.toString())
        }
    }


    fun onHandleTextChanged(text: String) {
        /**
         *   If handle text empty, disable submit button
         *   Else If shorter than the minimum length, auto fail validation and show as error
         *   Else If longer than the maximum length, auto fail validation and show as error
         *   Else if text input doesn't match regex, auto fail validation and show as error
         *   Else perform server side handle availability check
         */

        binding.handleTextCounter.text = getString(R.string.handle_character_counter,
            text.length.toString())
        // Runs before any branch, so a check started for earlier text is cancelled even when the
        // new text fails locally.
        viewModel.cancelHandleAvailabilityCheck()

        // The empty branch returns to the neutral look (blank helper text, normal border, no
        // spinner) and keeps submit disabled.
        if (text.isEmpty()) {
            viewModel.cancelHandleAvailabilityCheck()
            binding.handleHelperText.text = ""
            binding.handleHelperText.setTextColor(resources.getColor(R.color.primary_text_color, null))
            binding.handleEntryContainer.setBackgroundResource(
                R.drawable.handle_input_text_background
            )
            binding.loadingView?.visibility = View.GONE
            binding.handleCreationButton.isEnabled = false
        } else if (text.isNotEmpty() && text.length < viewModel.minLength) {
            // min character limit
            viewModel.startValidateInputCLSession()
            // Too short, for example 2 characters with minLength 3. The result is built locally
            // with no server call and carries the regex validation status code. If the alert it
            // holds has a localized message, showHandleError shows that message in place of the
            // length text.
            val result = CheckHandleAvailabilityRequest.Result(
                HandleStatus.ValidationError,
                viewModel.createAlertFieldsWithErrorCodeForCL(StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR.value().toString())
            )
            showHandleError(result, IdentityViewModel.HandleCheckError.TOO_SHORT_COUNT)
            viewModel.endValidateInputCLSession(result)
        } else if (text.length >= viewModel.maxLength + 1 && text.length <= Int.MAX_VALUE) {
            val result = CheckHandleAvailabilityRequest.Result(
                HandleStatus.ValidationError,
                viewModel.createAlertFieldsWithErrorCodeForCL(
                    StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR.value()
                        .toString()
                )
            )
            // max character limit
            viewModel.startValidateInputCLSession()
            showHandleError(result, IdentityViewModel.HandleCheckError.MAX_COUNT_EXCEEDED)
            viewModel.endValidateInputCLSession(result)
        } else if (!viewModel.regex.matches(text)) {
            // invalid character
            val result = CheckHandleAvailabilityRequest.Result(
                HandleStatus.ValidationError,
                viewModel.createAlertFieldsWithErrorCodeForCL(StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR.value().toString())
            )
            // This branch is reached only when the length is in range but the text does not fully
            // match the view model's regex.
            viewModel.startValidateInputCLSession()
            showHandleError(result, IdentityViewModel.HandleCheckError.INVALID_CHAR)
            viewModel.endValidateInputCLSession(result)
        } else {
            // The check ignores case, so typing "gamer" while the profile's handle is "Gamer"
            // counts as available right away.
            val currentHandle = profile?.fullHandle
            if (currentHandle != null && currentHandle.equals(
                    text,
                    ignoreCase = true
                )
            ) {
                // available if equal to current handle, don't make server call
                showHandleAvailable()
            } else {
                // This is the checking state. Submit stays disabled until the availability event
                // reaches updateHandleAvailability.
                binding.handleHelperText.text = getString(R.string.handle_checking_text)
                binding.handleHelperText.setTextColor(resources.getColor(R.color.primary_text_color, null))
                binding.handleEntryContainer.setBackgroundResource(
                    R.drawable.handle_input_text_background
                )
                binding.loadingView?.visibility = View.VISIBLE
                binding.handleCreationButton.isEnabled = false
                viewModel.checkHandleAvailability(text)
            }
        }
    }

    /**
     * Turns a server availability status into UI state. Network and server failures map to
     * HIDE_ERROR, which leaves the border alone and keeps submit enabled, so a passing outage does
     * not block saving. Unknown, moderation and unavailable results show as not available. A null
     * result does nothing.
     */
    private fun updateHandleAvailability(result: CheckHandleAvailabilityRequest.Result?) {
        if (result == null) {
            return
        }

        when (result.status) {
            HandleStatus.Ok -> {
                showHandleAvailable()
            }

            HandleStatus.NetworkError, HandleStatus.ServerInternalError, HandleStatus.ServerUnavailableError -> {
                showHandleError(result, IdentityViewModel.HandleCheckError.HIDE_ERROR)
            }

            HandleStatus.Unknown, HandleStatus.ModerationError, HandleStatus.UnavailableError -> {
                showHandleError(result, IdentityViewModel.HandleCheckError.NOT_AVAILABLE)
            }

            HandleStatus.ValidationError -> {
                showHandleError(result, IdentityViewModel.HandleCheckError.INVALID_CHAR)
            }

            else -> {
            }
        }
    }

    /**
     * Offline submission never reaches the view model. It goes straight into the same result
     * handling as a network failure, so the user sees the no-network dialog.
     */
    private fun onSubmitClicked(view: View) {
        if (NetworkUtils.isConnected(activity)) {
            viewModel.setHandle(binding.handleInputField.text.toString())
            binding.handleCreationButton.isEnabled = false
            binding.loadingIndicator.visibility = View.VISIBLE
            // Scaling the label to zero hides the button text while the loading indicator shows
            // over it, without changing the button's size. onSetHandleResult sets it back to 1.
            binding.handleCreationButton.textScaleX = 0.0f
        } else {
            onSetHandleResult(SetHandleRequest.Result(HandleStatus.NetworkError, null, null))
        }
    }

    /**
     * Attached only when the profile has no handle, so only the create flow opens this dialog.
     */
    private fun onDescriptionClicked(view: View) {
        activity?.let {
            InterstitialDialogFragment().show(
                it.supportFragmentManager,
                InterstitialDialogFragment.TAG
            )
        }
    }

    /**
     * The button, indicator and label scale are reset first, so every outcome, including a null
     * result, makes submit usable again.
     */
    private fun onSetHandleResult(result: SetHandleRequest.Result?) {
        binding.handleCreationButton.isEnabled = true
        binding.loadingIndicator.visibility = View.GONE
        binding.handleCreationButton.textScaleX = 1.0f
        if (result == null) {
            return
        }
        when (result.status) {
            HandleStatus.Ok -> {
                // Success returns an empty Intent with RESULT_OK to the host activity and closes
                // it.
                val data = Intent()
                activity?.setResult(Activity.RESULT_OK, data)
                activity?.finish()
            }

            HandleStatus.NetworkError -> {
                val title = getString(R.string.error_no_network_title)
                val message = getString(R.string.error_no_network_message)
                showServiceAgentDialog(title, message)
                ErrorLogger.logError(
                    ErrorType.network,
                    "error_set_handle_no_network",
                    StatusCode.NETWORK_ERROR.value().toString(),
                    true
                )
            }

            // Both server statuses share the generic failure dialog and are logged as
            // SERVER_ERROR.
            HandleStatus.ServerInternalError, HandleStatus.ServerUnavailableError -> {
                val title = getString(R.string.error_login_failure_unknown_title)
                val message = getString(R.string.error_login_failure_unknown_message)
                showServiceAgentDialog(title, message)
                ErrorLogger.logError(
                    ErrorType.network, "error_set_handle_server_unavailable",
                    StatusCode.SERVER_ERROR.value().toString(), true
                )
            }

            else -> {
                // Other statuses use the server alert's title, message and button label when
                // present, and string resources otherwise.
                val fields = result.alert
                if (activity is NetflixActivity) {
                    // fallback generic error dialog in case of unknown error
                    val title = fields?.title?.localizedStringFields?.value ?: getString(R.string.handle_error_dialog_title)
                    val genericMessage = fields?.message?.localizedStringFields?.value
                        ?: getString(R.string.handle_error_dialog_message_generic)
                    val errorCode = fields?.errorCode?.toInt()

                    // Only the three handle-related codes are recognised. For example, an
                    // errorCode equal to the moderation value gives the generic message plus
                    // SEPARATOR plus the error_code text, showing either the status name or its
                    // number depending on ErrorCodeFormat.showStatusNames. Any other code shows
                    // the message alone.
                    val statusCode = when (errorCode) {
                        StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR.value() -> StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR
                        StatusCode.PUBLIC_HANDLE_MODERATION_ERROR.value() -> StatusCode.PUBLIC_HANDLE_MODERATION_ERROR
                        StatusCode.PUBLIC_HANDLE_UNAVAILABLE_ERROR.value() -> StatusCode.PUBLIC_HANDLE_UNAVAILABLE_ERROR
                        else -> null
                    }

                    val message = if (statusCode != null) {
                        genericMessage + TextConstants.SEPARATOR + this.getString(R.string.error_code, if (ErrorCodeFormat.showStatusNames)
                            statusCode.toString() else statusCode.value().toString())
                    } else {
                        genericMessage
                    }

                    val button = fields?.dismissAction?.label?.localizedStringFields?.value ?: getString(R.string.label_ok)
                    (activity as NetflixActivity).apply {
                        this.displayServiceAgentDialog(
                            title, message, button, { onDialogDismissed() },
                            cancellable = true
                        )
                    }
                }
                // Logging runs even when no dialog was shown. A missing server code is logged as
                // the UNKNOWN value.
                val responseCode = fields?.errorCode ?: StatusCode.UNKNOWN.value().toString()
                ErrorLogger.logError(ErrorType.network, "error_set_handle_server_other", responseCode, true)
            }
        }
    }

    /**
     * Stores the profile, even when it is null, and switches the title, button label and
     * description between create and manage modes, depending on whether fullHandle is null or
     * empty.
     */
    private fun populateProfileFields(profileValue: UserProfile?) {
        profile = profileValue

        profileValue?.let {
            binding.profileAvatar.profileName.text = it.profileName
            binding.profileAvatar.profileHandle.text = getString(R.string.game_handle_hint)
            binding.profileAvatar.profileHandleContainer.visibility = View.VISIBLE
            binding.apply {
                if (showInitialHandle) {
                    // On the first call the text watcher is attached only after this setText, so
                    // the pre-filled handle is neither counted nor validated then.
                    handleInputField.setText(it.fullHandle)
                }
            }

            activity?.let { activity ->
                Glide.with(activity)
                    .load(it.avatarUrl)
                    .into(binding.profileAvatar.avatar)
            }

            // An empty handle means creation; otherwise the save label for managing an existing
            // handle is used.
            binding.handleCreationButton.text = if (it.fullHandle.isNullOrEmpty()) {
                getText(R.string.handle_creation_button_text)
            } else {
                getText(R.string.manage_handle_save_button)
            }

            val pageTitle =
                if (it.fullHandle.isNullOrEmpty()) {
                    getText(R.string.create_game_handle_title)
                } else {
                    getText(R.string.manage_game_handle_title)
                }
            binding.handleToolbar.contentDescription = pageTitle
            binding.handleToolbar.title = pageTitle
        }

        val instructions =
            if (profile?.fullHandle.isNullOrEmpty()) {
                R.string.handle_creation_description_text
            } else {
                R.string.handle_management_description_text
            }

        // The description string holds HTML markup. The profile name is formatted into it, or an
        // empty string when there is no profile, and it is rendered with legacy parsing.
        binding.handleDesc.text =
            Html.fromHtml(
                getString(instructions, profile?.profileName ?: ""),
                Html.FROM_HTML_MODE_LEGACY
            )

        if (profile?.fullHandle.isNullOrEmpty()) {
            binding.handleDesc.setOnClickListener { onDescriptionClicked(it) }
        }

        // Only afterTextChanged does any work. It clears showInitialHandle so later profile
        // updates don't overwrite typing, then runs full validation.
        binding.handleInputField.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                showInitialHandle = false
                onHandleTextChanged(s.toString())
            }
        })

        binding.handleInputField.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            onHandleFocusChanged(v, hasFocus)
        }
    }

    private fun onDialogDismissed() {
    }

    /**
     * Converts dp to pixels with the system display metrics, truncating. At density 2.0, 16 dp
     * becomes 32 px. Losing focus with an empty field uses padding of 16, 4, 6 and 16 dp (left,
     * top, right, bottom); every other case uses 16, 8, 16 and 8.
     */
    private fun onHandleFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val text = binding.handleInputField.text
            if (text == null || text.isEmpty()) {
                binding.handleTextInputLayout.setPadding(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        16.0f,
                        Resources.getSystem().displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        4.0f,
                        Resources.getSystem().displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        6.0f,
                        Resources.getSystem().displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        16.0f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                )
                return
            }
        }
        binding.handleTextInputLayout.setPadding(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16.0f,
                Resources.getSystem().displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8.0f,
                Resources.getSystem().displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16.0f,
                Resources.getSystem().displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8.0f,
                Resources.getSystem().displayMetrics
            ).toInt()
        )
    }

    /**
     * Closing is handed to the activity's back handling, so it behaves like a system back press.
     */
    private fun onCloseClicked(view: View) {
        activity?.onBackPressed()
    }

    /**
     * A null title falls back to the default handle error title. The activity is cast to
     * NetflixActivity without a type check.
     */
    private fun showServiceAgentDialog(title: String?, message: String) {
        (activity as NetflixActivity).apply {
            this.displayServiceAgentDialog(
                title ?: getString(R.string.handle_error_dialog_title),
                message,
                { onDialogDismissed() },
                cancellable = true
            )
        }
    }

    /**
     * The helper text prefers the alert's localized message. Without one, the error type picks a
     * string, with the length messages formatted using minLength or maxLength. HIDE_ERROR gives a
     * blank helper text unless the alert has a message.
     */
    private fun showHandleError(
        result: CheckHandleAvailabilityRequest.Result?,
        error: IdentityViewModel.HandleCheckError
    ) {
        binding.handleHelperText.text = result?.alert?.message?.localizedStringFields?.value ?: when (error) {
            IdentityViewModel.HandleCheckError.TOO_SHORT_COUNT -> {
                getString(R.string.handle_error_dialog_message_short, viewModel.minLength)
            }
            IdentityViewModel.HandleCheckError.MAX_COUNT_EXCEEDED -> {
                getString(R.string.handle_error_dialog_message_long, viewModel.maxLength)
            }
            IdentityViewModel.HandleCheckError.INVALID_CHAR -> {
                getString(R.string.handle_error_invalid_character)
            }
            IdentityViewModel.HandleCheckError.HIDE_ERROR -> {
                ""
            }
            else -> {
                getString(R.string.handle_error_not_available)
            }
        }

        // HIDE_ERROR changes no styling and enables submit; every other error sets the error
        // border and colour and disables submit. The spinner is hidden in all cases.
        if (error != IdentityViewModel.HandleCheckError.HIDE_ERROR) {
            binding.handleEntryContainer.setBackgroundResource(
                R.drawable.handle_input_error_background
            )
            binding.handleHelperText.setTextColor(
                resources.getColor(R.color.handle_input_text_border_error, null)
            )
            binding.handleCreationButton.isEnabled = false
        } else {
            binding.handleCreationButton.isEnabled = true
        }
        binding.loadingView?.visibility = View.GONE
    }

    /**
     * Sets the available border and colour and enables submit. It is used both after a server Ok
     * and when the text equals the current handle.
     */
    private fun showHandleAvailable() {
        binding.handleHelperText.text = getString(R.string.handle_available_text)
        binding.handleEntryContainer.setBackgroundResource(
            R.drawable.handle_input_available_background
        )
        binding.handleHelperText.setTextColor(
            resources.getColor(R.color.handle_input_text_border_available, null)
        )
        binding.loadingView?.visibility = View.GONE
        binding.handleCreationButton.isEnabled = true
    }

    companion object {
        /**
         * Constant tag string.
         */
        const val TAG = "IdentityFragment"

        /**
         * Creates the fragment with no arguments; all data comes from the activity-scoped view
         * model.
         */
        fun newInstance(): IdentityFragment {
            return IdentityFragment()
        }
    }
}
