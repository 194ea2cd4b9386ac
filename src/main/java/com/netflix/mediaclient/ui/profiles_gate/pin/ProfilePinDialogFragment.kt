/*
 * Shows a dialog that collects a profile PIN and passes it to ProfilePinViewModel to be checked.
 * The profile id comes from the fragment arguments set by newInstance. Once four or more
 * characters are typed, or Done is pressed with that many, selectProfile is called with the id and
 * the PIN. Code outside this file drives the result display through showProgress and
 * handlePinError. Dismissing the dialog hides the keyboard and reports a cancellation to the view
 * model.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProvider

import com.netflix.cl.model.game.mobile.ErrorType
import com.netflix.mediaclient.ErrorLogger
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.PinDialogBinding

class ProfilePinDialogFragment : AppCompatDialogFragment() {
    private var binding: PinDialogBinding? = null
    private var viewModel: ProfilePinViewModel? = null
    private var profileId: String? = null
    private var pinInput: EditText? = null
    private var progressBar: ProgressBar? = null
    private var errorIcon: ImageView? = null
    /**
     * Set only by showProgress. While it is true, both input listeners skip sending the PIN, so a
     * check that is already running is not started again.
     */
    private var isShowingProgress: Boolean = false
    private var titleView: NetflixTextView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = PinDialogBinding.inflate(inflater, container)
        // This is null when the fragment was built without newInstance, and both input listeners
        // then skip selectProfile.
        profileId = arguments?.getString(ARG_PROFILE_ID_KEY)
        activity?.let {
            // The view model is scoped to the host activity rather than to this fragment, so the
            // activity's provider returns the same instance and it outlives the dialog's view.
            viewModel = ViewModelProvider(
                it, ProfilePinViewModelFactory()
            ).get(ProfilePinViewModel::class.java)
        }
        pinInput = binding?.pinInput
        progressBar = binding?.progressBar
        errorIcon = binding?.pinIcInputError
        titleView = binding?.pinMessage
        binding?.pinForgot?.setOnClickListener {
            // The profile id is appended directly to the base URL. The intent is started only when
            // some activity can resolve it, because startActivity would otherwise throw
            // ActivityNotFoundException.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(profileLockUrl + profileId))
            if (activity?.let { intent.resolveActivity(it.packageManager) } != null) {
                startActivity(intent)
            }
        }
        // Add onEditorActionListener to pinInput
        pinInput?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning true consumes Done and keeps the keyboard waiting. Returning false
                // lets the editor run its default Done handling after the PIN has been sent.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if(isShowingProgress) {
                        // Already listening for pin selection result from the server
                        return true
                    }
                    val pin: String = v?.text.toString()
                    // For example, Done on "123" is consumed and nothing is sent, while Done on
                    // "1234" calls selectProfile.
                    if(pin.length < 4) {
                        // Pin too short to be valid, wait for user to type more
                        return true
                    }
                    if (activity != null) {
                        profileId?.let { profileId ->
                            viewModel?.selectProfile(
                                profileId,
                                pin
                            )
                        }
                    }
                    return false
                }
                return false
            }
        })
        // Add textChangedListener to pinInput
        pinInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable?) {
                val pin: String = s.toString()
                // This is checked before the length, so typing or deleting during a check neither
                // resends the PIN nor re-enables the field.
                if(isShowingProgress) {
                    return
                }
                // For example, typing 1, 2 and 3 leaves the field enabled. The fourth digit makes
                // the length 4, which disables the field and sends all four characters.
                val newInputReceived: Boolean = pin.length >= 4
                if (newInputReceived) {
                    // Disable input
                    pinInput?.isEnabled = false
                    if (activity != null) {
                        profileId?.let { profileId ->
                            viewModel?.selectProfile(
                                profileId,
                                s.toString()
                            )
                        }
                    }
                } else {
                    pinInput?.isEnabled = true
                    pinInput?.setError(null, null)
                    errorIcon?.visibility = View.GONE
                }
            }
        })
        requestPinFocus()
        return binding!!.root
    }

    /**
     * If the field already has focus, the keyboard is requested at once. Otherwise a focus
     * listener is installed before requestFocus, so the focus gain it causes is caught. The
     * listener stays in place, so every later focus gain reopens the keyboard after 100 ms.
     */
    private fun requestPinFocus() {
        val input = pinInput ?: return
        if (input.isFocused) {
            val imm = activity?.let { it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
            imm?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        } else {
            input.setOnFocusChangeListener { view, hasFocus ->
                // Delay so the keyboard is shown once the view is ready for input
                input.postDelayed({
                    if (hasFocus) {
                        val imm = activity?.let { it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
                        imm?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
                    }
                }, 100)
            }
            input.requestFocus()
        }
    }

    /**
     * The progress bar and the PIN field swap visibility. INVISIBLE keeps the field's layout
     * space, so the dialog keeps its size.
     */
    fun showProgress(showProgress: Boolean) {
        isShowingProgress = showProgress
        progressBar?.visibility = if (showProgress) {
            View.VISIBLE
        } else {
            View.GONE
        }
        pinInput?.visibility = if (showProgress) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Hides the keyboard while the input still has a window token, then posts Event.Cancelled so
     * observers of navigateTo learn the dialog closed without a result.
     */
    override fun onDismiss(dialog: DialogInterface) {
        pinInput?.let {
            val imm = activity?.let { activity -> activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
            imm?.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
        viewModel?.cancelPinSelection()
        super.onDismiss(dialog)
    }

    /**
     * The order of steps matters. Clearing the text fires afterTextChanged, which can hide the
     * error icon, so the icon is made visible afterwards. showProgress(false) then shows the field
     * again, and focus is requested so the user can retype.
     */
    fun handlePinError(status: Status) {
        pinInput?.text?.clear()
        pinInput?.isEnabled = true
        titleView?.setText(R.string.label_pin_error)
        errorIcon?.visibility = View.VISIBLE
        showProgress(false)
        requestPinFocus()
        ErrorLogger.logError(
            ErrorType.identity,
            status,
            true,
        )
    }

    companion object {
        private const val ARG_PROFILE_ID_KEY = "profileId"
        private val profileLockUrl = "http://www.vendor.example/profiles/lock/"

        /**
         * The id travels in the arguments Bundle, which the framework keeps when it recreates the
         * fragment, so onCreateView can read it back.
         */
        fun newInstance(profileId: String): ProfilePinDialogFragment {
            val args = Bundle()
            args.putString(ARG_PROFILE_ID_KEY, profileId)
            val fragment = ProfilePinDialogFragment()
            fragment.arguments = args
            return fragment
        }

        const val TAG: String = "ProfilePinDialogFragment_TAG"
    }
}
