/*
 * Shows a login dialog that takes an email or phone number and a password, checks them locally,
 * then gets a reCAPTCHA result and passes the credentials to an activity-scoped SdkAuthViewModel.
 * Results come back as navigateTo events into handleEvent, which turns known failure statuses into
 * inline field errors and logs every failure. Text made of digits and phone punctuation switches
 * the form to phone mode and shows a flag picker. The country chosen there arrives through the
 * observed currentCountryCode and goes into selectCountry, which stores countryId and countryCode
 * for the next submitLogin. onCreateView must inflate the binding before onViewCreated caches the
 * views that every handler uses.
 */
package com.netflix.mediaclient.ui.auth.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProvider

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.user.AvatarSize
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.ui.auth.RecaptchaManager
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker
import com.netflix.mediaclient.ui.auth.login.phone.CountrySelectorTakeoverDialogFragment
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.LoginLayoutBinding

/**
 * View references are copied from the binding in onViewCreated and read through safe calls, so
 * handlers do nothing where a view is missing.
 */
class LoginDialogFragment :
    AppCompatDialogFragment() {

    /**
     * This accessibility delegate announces a login error text together with the field's hint.
     */
    class LoginErrorAccessibilityDelegate(
        private val errorText: String,
        private val hintText: String
    ) : View.AccessibilityDelegate() {

        /**
         * super fills in the default node data first, then text and hint are replaced so a screen
         * reader speaks the error message followed by the field's label.
         */
        override fun onInitializeAccessibilityNodeInfo(
            v: View,
            info: AccessibilityNodeInfo
        ) {
            super.onInitializeAccessibilityNodeInfo(v, info)

            info.text = errorText
            info.hintText = hintText
        }
    }

    /**
     * Non-null only from onCreateView until onDestroyView, and the !! accesses in onViewCreated
     * and onCreateView depend on that window.
     */
    private var binding: LoginLayoutBinding? = null

    /**
     * These cached views are set in onViewCreated and are not cleared in onDestroyView, unlike
     * binding.
     */
    private var emailField: EditText? = null
    private var emailContainer: View? = null
    private var emailErrorText: TextView? = null

    private var passwordField: EditText? = null
    private var passwordContainer: View? = null
    private var passwordErrorText: TextView? = null

    private var dialogLayout: View? = null
    private var signInButton: NetflixTextButton? = null
    private var loginHelpButton: NetflixTextButton? = null
    private var progressBar: ProgressBar? = null
    private var loadingOverlay: View? = null
    private var signingInText: TextView? = null
    private var togglePasswordButton: NetflixTextButton? = null
    private var recaptchaDisclaimer: RecaptchaDisclaimer? = null
    private var showFormButton: NetflixTextButton? = null
    private var countryFlagPicker: CountryFlagPicker? = null

    private var recaptchaManager: RecaptchaManager? = null

    /**
     * Holds the email text from the latest submitLogin call, whether or not that call passed
     * validation.
     */
    private var email: String? = null
    /**
     * Both are written only by selectCountry and are sent with every login, including logins made
     * while the form is in email mode.
     */
    private var countryCode: String? = null
    private var countryId: String? = null

    /**
     * paused is set by onPause and onResume, and is only logged. passwordShown tracks the toggle:
     * false means the next click unmasks the password.
     */
    private var paused = false
    private var passwordShown = false

    /**
     * Stays null when no activity is attached in onCreateView, and then login, country lookup and
     * event handling all do nothing.
     */
    private var viewModel: SdkAuthViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginLayoutBinding.inflate(inflater, container)

        // Transparent background for the dialog window
        val backgroundColor = ColorDrawable(Color.TRANSPARENT)
        // dialog is null when the fragment is not shown as a dialog, and then this step is
        // skipped.
        dialog?.window?.setBackgroundDrawable(backgroundColor)

        activity?.let { activity ->
            val factory = SdkAuthViewModelFactory()
            // Scoping to the activity gives every fragment of that activity using this provider
            // the same view model instance.
            viewModel = ViewModelProvider(activity, factory).get(SdkAuthViewModel::class.java)
            // Using viewLifecycleOwner detaches the observers when the view is destroyed, so they
            // never touch views after binding is cleared.
            viewModel?.navigateTo?.observe(viewLifecycleOwner, ::handleEvent)

            // LiveData also delivers any value it already holds when the observer becomes active,
            // so an existing selection is applied on start; null values are skipped.
            viewModel?.currentCountryCode?.observe(viewLifecycleOwner) {
                if (it != null) {
                    selectCountry(
                        countryId = it.id
                    )
                }
            }
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the inflated hierarchy held by the binding, while the cached view fields above
        // keep their references.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        paused = true
        Log.d(TAG, "Login is paused$paused")
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // Each resume moves focus back to the email field.
        emailField?.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        emailField = binding!!.loginForm.loginEmail
        passwordField = binding!!.loginForm.loginPassword
        emailContainer = binding!!.loginForm.emailHolder
        passwordContainer = binding!!.loginForm.passwordHolder
        // Gives the form a minimum width taken from the dimension resource.
        dialogLayout = binding!!.loginForm.rootLayout.apply {
            minWidth = resources.getDimensionPixelOffset(R.dimen.login_dialog_width)
        }

        signInButton = binding!!.loginForm.loginActionBtn
        loginHelpButton = binding!!.loginForm.loginActionForgotPass

        loadingOverlay = binding!!.loginStatusGroup
        // The progress bar is looked up by id on the root instead of through a generated binding
        // property.
        progressBar = binding!!.root.findViewById(R.id.loading_view)
        signingInText = binding!!.loginStatusMessage
        togglePasswordButton = binding!!.loginForm.showPassword

        passwordErrorText = binding!!.loginForm.passwordInlineError
        emailErrorText = binding!!.loginForm.emailInlineError

        recaptchaDisclaimer = binding!!.loginForm.recaptchaDisclaimer
        showFormButton = binding!!.loginForm.recaptchaDisclaimerCta

        countryFlagPicker = binding!!.loginForm.countryPicker.apply {
            setOnClickListener {
                onCountryPickerClick(it)
            }
        }

        // Focus is requested first so hasFocus() is already true when the container's selected
        // state is set just below.
        emailField?.requestFocus()
        emailContainer?.isSelected = emailField?.hasFocus() == true
        emailField?.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            onEmailFocusChange(v, hasFocus)
        }

        passwordContainer?.isSelected = passwordField?.hasFocus() == true
        passwordField?.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            onPasswordFocusChange(v, hasFocus)
        }
        // Switch between e-mail and phone number input while the user types
        emailField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each edit hides the email error text and picks a mode again. For example, "+1 555"
            // gives phone mode, while "a@b" or the single character "5" gives email mode.
            override fun afterTextChanged(s: Editable?) {
                emailErrorText?.visibility = View.GONE
                if (isValidPhoneInput(s.toString())) {
                    switchToPhoneNumberUI()
                } else {
                    switchToEmailUI()
                }
            }
        })
        // Done on the keyboard calls submitLogin directly, skipping the extra short-password
        // styling in onSignInClick. Other actions return false so the default handling runs.
        passwordField?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitLogin()
                true
            } else {
                false
            }
        }
        passwordField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                passwordErrorText?.visibility = View.GONE
            }
        })
        togglePasswordButton?.setOnClickListener { v: View ->
            onTogglePasswordClick(v)
        }
        signInButton?.setOnClickListener { v: View -> onSignInClick(v) }
        loginHelpButton?.setOnClickListener { v: View -> onLoginHelpClick(v) }
        binding!!.loginForm.loginActionHelp.setOnClickListener { v: View -> onHelpClick(v) }

        // Needs an activity. submitLogin reaches viewModel.login only through this manager's
        // callback.
        recaptchaManager = activity?.let {
            RecaptchaManager(it)
        }
        recaptchaDisclaimer?.apply {
            // The disclaimer is shown only when canDoRecaptcha() returns true. Expanding it hides
            // the form until onShowFormClick restores it.
            visibility = if (recaptchaManager?.canDoRecaptcha() == true) View.VISIBLE else View.GONE
            // Collapse the login form while the disclaimer is expanded
            onExpandListener = {
                emailContainer?.visibility = View.GONE
                passwordContainer?.visibility = View.GONE
                signInButton?.visibility = View.GONE
                loginHelpButton?.visibility = View.GONE
                showFormButton?.visibility = View.VISIBLE
            }
        }
        showFormButton?.setOnClickListener { onShowFormClick(it) }
    }

    /**
     * Resets the login UI to its non-loading state.
     */
    fun reset() {
        // Only hides the loading overlay. Field contents and any error styling stay as they were.
        setLoading(false)
    }

    private fun isValidPhoneInput(input: String): Boolean {
        // Accepts only digits, '+', parentheses, '.', '-' and spaces, with at least two
        // characters. "(555) 123-4567" passes; "1", "" and "12a" fail.
        return Regex("^[\\d+().\\- ]+$").matches(input) && input.length > 1
    }

    private fun switchToEmailUI() {
        // Only hides the picker. countryId and countryCode keep their last values.
        countryFlagPicker?.visibility = View.GONE
    }

    /**
     * Called after each edit while the text looks like a phone number, so the region lookup
     * repeats until a country is set.
     */
    private fun switchToPhoneNumberUI() {
        // The country is preselected from the app locale's region only while none is selected.
        // If there is no region, the current selection is kept.
        if (countryId == null) context?.let { context ->
            viewModel?.getCurrentAppLocale(context)?.region?.let { region ->
                selectCountry(region)
            }
        }
        // Shown whether or not a country could be selected.
        countryFlagPicker?.visibility = View.VISIBLE
    }

    private fun onCountryPickerClick(view: View) {
        activity?.let {
            // The tag check keeps repeated taps from stacking a second selector dialog. The
            // starting country is the view model's current id, else the locale region, else null.
            if (it.supportFragmentManager.findFragmentByTag("CountrySelectorTakeoverDialogFragment") == null) {
                val dialogFragment = CountrySelectorTakeoverDialogFragment.newInstance(
                    viewModel?.currentCountryCode?.value?.id
                        ?: viewModel?.getCurrentAppLocale(it)?.region
                )
                dialogFragment.show(it.supportFragmentManager, "CountrySelectorTakeoverDialogFragment")
            }
        }
    }

    /**
     * Known statuses mark one field in red, put its message in its error text and accessibility
     * delegate, and focus it. The text watchers later hide only the error text, not the background
     * or delegate.
     */
    private fun showStatusError(statusCode: StatusCode) {
        when (statusCode) {
            StatusCode.ERROR_UNRECOGNIZED_EMAIL,
            StatusCode.ERROR_UNRECOGNIZED_CONSUMPTION,
            StatusCode.ERROR_UNRECOGNIZED_REDIRECT -> {
                emailErrorText?.visibility = View.VISIBLE
                emailContainer?.setBackgroundResource(R.drawable.login_input_error_background)
                emailErrorText?.setText(R.string.error_account_not_found_email_inline)

                emailField?.accessibilityDelegate = LoginErrorAccessibilityDelegate(
                    resources.getString(R.string.error_account_not_found_email_inline),
                    resources.getString(R.string.login_email_or_phone_label)
                )
                emailField?.requestFocus()
            }

            // Uses the same phone message as NGP_LOGIN_INCORRECT_PHONE_NUMBER below.
            StatusCode.ERROR_UNRECOGNIZED_PHONE -> {
                emailErrorText?.visibility = View.VISIBLE
                emailContainer?.setBackgroundResource(R.drawable.login_input_error_background)
                emailErrorText?.setText(R.string.error_account_not_found_phone_inline)

                emailField?.accessibilityDelegate = LoginErrorAccessibilityDelegate(
                    resources.getString(R.string.error_account_not_found_phone_inline),
                    resources.getString(R.string.login_email_or_phone_label)
                )
                emailField?.requestFocus()
            }

            // A password that is not set is shown with the same incorrect-password message.
            StatusCode.ERROR_INCORRECT_PASSWORD,
            StatusCode.ERROR_ACCOUNT_PASSWORD_NOT_SET -> {
                passwordErrorText?.visibility = View.VISIBLE
                passwordContainer?.setBackgroundResource(R.drawable.login_input_error_background)
                passwordErrorText?.setText(R.string.error_incorrect_password_inline)

                passwordField?.accessibilityDelegate = LoginErrorAccessibilityDelegate(
                    resources.getString(R.string.error_incorrect_password_inline),
                    resources.getString(R.string.login_password_label)
                )
                passwordField?.requestFocus()
            }

            StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER -> {
                emailErrorText?.visibility = View.VISIBLE
                emailContainer?.setBackgroundResource(R.drawable.login_input_error_background)
                emailErrorText?.setText(R.string.error_account_not_found_phone_inline)

                emailField?.accessibilityDelegate = LoginErrorAccessibilityDelegate(
                    resources.getString(R.string.error_account_not_found_phone_inline),
                    resources.getString(R.string.login_email_or_phone_label)
                )
                emailField?.requestFocus()
            }

            else ->  {
                // Any other status leaves the form unchanged and is only logged.
                Log.d(TAG, "Unhanlded Status code: ${statusCode.name}")
            }
        }
    }

    /**
     * One flag drives all three views: while loading, the overlay and progress bar show and the
     * form is hidden.
     */
    private fun setLoading(loading: Boolean) {
        loadingOverlay?.visibility = if(loading) View.VISIBLE else View.GONE
        progressBar?.visibility = if(loading) View.VISIBLE else View.GONE
        dialogLayout?.visibility = if(loading) View.GONE else View.VISIBLE
    }

    private fun onEmailFocusChange(view: View, hasFocus: Boolean) {
        emailContainer?.isSelected = hasFocus
    }

    private fun onPasswordFocusChange(view: View, hasFocus: Boolean) {
        // Reads focus from the password field itself rather than the hasFocus argument.
        passwordContainer?.isSelected = passwordField?.hasFocus() == true
    }

    private fun onTogglePasswordClick(view: View) {
        // In both branches the selection is moved to the end of the text after the transformation
        // changes, so the caret stays after the last character.
        when (passwordShown) {
            true -> {
                passwordField?.transformationMethod = PasswordTransformationMethod()
                passwordField?.text?.let { passwordField?.setSelection(it.length) }
                togglePasswordButton?.text = getString(R.string.login_password_show_label)
                passwordShown = false
            }
            false -> {
                // A null transformation method shows the password as plain text.
                passwordField?.transformationMethod = null
                passwordField?.text?.let { passwordField?.setSelection(it.length) }
                togglePasswordButton?.text = getString(R.string.login_password_hide_label)
                passwordShown = true
            }
        }
    }

    private fun onLoginHelpClick(view: View) {
        // resolveActivity returns null when no app can handle the URI, and the click is ignored
        // instead of startActivity throwing ActivityNotFoundException.
        val helpIntent = Intent(Intent.ACTION_VIEW, LOGIN_HELP_URL)
        if (activity != null) {
            if (helpIntent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(helpIntent)
            }
        }
    }

    private fun onHelpClick(view: View) {
        val helpIntent = Intent(Intent.ACTION_VIEW, HELP_URL)
        if (activity != null) {
            if (helpIntent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(helpIntent)
            }
        }
    }

    private fun onShowFormClick(view: View) {
        emailContainer?.visibility = View.VISIBLE
        passwordContainer?.visibility = View.VISIBLE
        signInButton?.visibility = View.VISIBLE
        loginHelpButton?.visibility = View.VISIBLE
        showFormButton?.visibility = View.GONE
        // Restores everything the disclaimer's expand listener hid and sets up the disclaimer's
        // learn-more link again.
        recaptchaDisclaimer?.setupClickableLearnMore()
    }

    private fun onSignInClick(view: View) {
        val password = passwordField?.text.toString()

        // For example, "abc" (3 < 4) gets red styling and an accessibility delegate here.
        // submitLogin then runs anyway, repeats the check, sets the message and cancels.
        if (password.length < MIN_PASSWORD_CHARS) {
            passwordErrorText?.visibility = View.VISIBLE
            passwordContainer?.setBackgroundResource(R.drawable.login_input_error_background)
            passwordContainer?.requestFocus()

            passwordField?.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // The announced text is read from the error view each time the node is built,
                    // so it follows whatever message is currently shown.
                    info.text = passwordErrorText?.text
                    info.hintText = getString(R.string.login_password_label)
                }
            }
        }

        submitLogin()
    }

    private fun handleEvent(event: SdkAuthViewModel.Event?) {
        // Only ShowError is handled. A missing status counts as UNKNOWN_ERROR, and three statuses
        // map to inline errors.
        if (event is SdkAuthViewModel.Event.ShowError) {
            val status = event.status ?: CommonStatus.UNKNOWN_ERROR
            if (CommonStatus.UNRECOGNIZED_EMAIL.equals(status)) {
                showStatusError(StatusCode.ERROR_UNRECOGNIZED_EMAIL)
            } else if (CommonStatus.INCORRECT_PASSWORD.equals(status)) {
                showStatusError(StatusCode.ERROR_INCORRECT_PASSWORD)
            } else if (CommonStatus.INCORRECT_PHONE_NUMBER == status) {
                showStatusError(StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER)
            }
            // Logged for every ShowError, including statuses that show nothing inline. It records
            // the numeric code and the code name.
            Logger.logEvent(
                SignedInFailedWithErrors(
                    ErrorDetails(
                        status.statusCode.value.toString(),
                        status.statusCode.name,
                        true,
                        null,
                        null
                    ),
                    AuthType.password
                )
            )
        }
    }

    /**
     * Runs both checks before deciding, so both errors can show at once. The email check runs
     * second, so when both fail focus goes to the email field: an empty email with password "ab"
     * shows both messages and focuses email.
     */
    fun submitLogin() {
        var primaryFocus: View? = null

        // Reset errors UI
        emailField?.error = null
        // Clears the EditText error popups. The inline error views are managed separately.
        passwordField?.error = null

        // Store values at the time of the login attempt
        val emailText = emailField?.text.toString()
        email = emailText
        val password = passwordField?.text.toString()
        var cancel = false

        // Check for an invalid password.
        if (StringUtils.isEmpty(password) || password.length < MIN_PASSWORD_CHARS) {
            passwordErrorText?.text = getString(R.string.label_password_inline_error)
            passwordErrorText?.visibility = View.VISIBLE
            primaryFocus = passwordField
            cancel = true
        }

        // Check for an invalid email.
        if (StringUtils.isEmpty(emailText)) {
            emailErrorText?.text = getString(R.string.invalid_email)
            emailErrorText?.visibility = View.VISIBLE
            primaryFocus = emailField
            cancel = true
        }

        if (cancel) {
            Log.i(TAG, "There was an error - skipping login and showing error msg")
            // There was an error; don't attempt login and focus on the form field with
            // an error.
            primaryFocus?.requestFocus()
        } else {
            // Languages come from a resource array. With no context, an empty list is sent.
            val supportedLanguages = context?.resources
                ?.getStringArray(R.array.nf_game_supported_languages)?.toList() ?: emptyList()

            signingInText?.setText(R.string.login_progress_signing_in)
            // hide keyboard
            passwordField?.let {
                val imm = it.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.windowToken, 0)
            }
            // Loading starts before the reCAPTCHA request, so the overlay also covers that wait.
            // Only reset() or a new view hides it again.
            setLoading(true)

            Log.i(TAG, "can we do recaptcha:${recaptchaManager?.canDoRecaptcha()}")

            recaptchaManager?.getRecaptcha(object: RecaptchaManager.RecaptchaResponseCallback {
                override fun onRecaptchaResponse(recaptchaResponse: RecaptchaManager.RecaptchaResponse) {
                    // The token, response time and error from reCAPTCHA are passed as they are.
                    // The country values may be null, or left over from an earlier phone entry.
                    viewModel?.login(
                        LoginParams(
                            emailText,
                            password,
                            countryCode,
                            countryId,
                            false,
                            recaptchaResponse.responseTime,
                            recaptchaResponse.token,
                            recaptchaResponse.error,
                            AvatarSize.SIZE_320,
                            supportedLanguages
                        )
                    )
                }
            })
        }
    }

    /**
     * Stores the selected country id, resolves its formatted calling code from the
     * configured countries and updates the flag picker.
     */
    fun selectCountry(countryId: String) {
        // The id is stored even if no matching country is found below.
        this.countryId = countryId
        // The id is matched ignoring case. If the countries list is not loaded or has no such
        // entry, countryCode becomes null.
        val country = viewModel?.countries?.value
            ?.firstOrNull { countryId.equals(it.code, true) }
        // PhoneCode is built from the matched country's code, with an empty string for a missing
        // prefix or name. Its formattedCountryCode becomes the stored code.
        countryCode = country?.code?.let {
            PhoneCode(
                it,
                country.phoneCodePrefix ?: "",
                country.name?.value ?: ""
            ).formattedCountryCode
        }

        // The flag is updated with the raw id passed in, even when the lookup found no country.
        countryFlagPicker?.updateFlag(countryId)
    }

    companion object {
        val TAG = "LoginFragment_TAG"
        /**
         * Minimum password length used by both onSignInClick and submitLogin. For example, a
         * 4-character password passes.
         */
        const val MIN_PASSWORD_CHARS = 4

        /**
         * Public and opened by onLoginHelpClick. HELP_URL below is private and used by
         * onHelpClick.
         */
        val LOGIN_HELP_URL: Uri = Uri.parse("http://www.streaming.example/loginhelp?appsource=android")

        private val HELP_URL: Uri = Uri.parse("http://www.streaming.example/help?appsource=android")
    }
}
