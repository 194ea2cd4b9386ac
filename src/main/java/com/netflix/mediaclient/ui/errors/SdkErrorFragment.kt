/*
 * Shows a full-screen error for an SDK failure and lets the user act on it. When the view is
 * created, it rebuilds a Status from the fragment arguments and picks one of several preset Props
 * by status code. It then fills in the title, message and buttons from that preset and logs an
 * ErrorOccurred event. The hosting context must implement Listener, which onAttach checks, and
 * every button action calls back into it. The presets are lazy companion values shared by all
 * instances, and the logout preset finishes through a UserAgentCallback once logout completes.
 */
package com.netflix.mediaclient.ui.errors

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.ErrorOccurred
import com.netflix.cl.model.game.mobile.Error
import com.netflix.cl.model.game.mobile.ErrorType
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.drm.DrmProvisioning
import com.netflix.mediaclient.service.msg.ConnectivityErrors
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.util.ErrorCodeFormat
import com.netflix.mediaclient.util.ErrorText
import com.netflix.mediaclient.util.StatusBundleConverter
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.SdkErrorFragmentBinding

class SdkErrorFragment : Fragment() {
    /**
     * Assigned in onCreateView and read in onViewCreated, so it must not be touched before the
     * view is inflated.
     */
    private lateinit var binding: SdkErrorFragmentBinding
    /**
     * Holds the host context; onAttach sets it before any view exists, so button clicks always
     * find it set.
     */
    private lateinit var listener: Listener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast with an explicit throw makes a host without Listener fail at attach time
        // with its own name in the message, instead of failing later on a button tap.
        listener = context as? Listener
            ?: throw IllegalStateException("$context must be an instance of Listener")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SdkErrorFragmentBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stored last error code value is passed along with the arguments to rebuild the
        // Status.
        val lastErrorCodeValue = SdkErrorActivity.getLastErrorCodeValue(view.context)
        // requireArguments throws if the fragment was not built through newInstance, because then
        // there is no status bundle.
        val status: Status = StatusBundleConverter.fromBundle(requireArguments(), lastErrorCodeValue)
        status.statusCode.also { statusCode ->
            val props = when {
                ConnectivityErrors.isConnectivityError(statusCode) -> networkError
                // This is an inclusive range check: values from
                // DRM_FAILURE_GOOGLE_DECLINED_PROVISIONING up to DRM_FAILURE_CDM_PROVISIONING
                // count as DRM failures. DrmProvisioning then decides between asking for a device
                // restart and a game restart.
                statusCode.statusValue <= StatusCode.DRM_FAILURE_CDM_PROVISIONING.statusValue
                        && statusCode.statusValue >= StatusCode.DRM_FAILURE_GOOGLE_DECLINED_PROVISIONING.statusValue -> if (DrmProvisioning.isNetworkError(
                        context,
                        statusCode
                    )
                ) {
                    drmRestartDevice
                } else {
                    drmRestartGame
                }
                statusCode == StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED -> appUpdateError
                statusCode == StatusCode.NGP_ACCESS_DENIED_UNKNOWN_ACTION -> unknownAction
                // Both the token limit and the online slot limit lead to the same too-many-devices
                // screen.
                statusCode == StatusCode.NGP_LIMIT_TOKENS_EXCEEDED
                        || statusCode == StatusCode.NGP_LIMIT_ONLINE_SLOTS_EXCEEDED -> tooManyDevices
                else -> unknownError.copy(showStatusMessage = status.showStatusMessage)
            }

            binding.titleTextView.setText(props.titleResId)

            // The message is the raw status message or the preset's string, then the separator,
            // then the formatted error code label.
            val messageText = buildString {
                if (props.showStatusMessage) {
                    append(status.statusMessage)
                } else {
                    append(getString(props.messageResId))
                }
                append(ErrorText.SEPARATOR)
                // With named codes on, the code shows as the enum's toString; otherwise it shows
                // its numeric statusValue.
                val formattedStatusCode = if (ErrorCodeFormat.useNamedErrorCodes) {
                    statusCode.toString()
                } else {
                    statusCode.statusValue.toString()
                }
                append(getString(R.string.error_code, formattedStatusCode))
            }.toString()
            binding.messageTextView.text = messageText

            binding.primaryActionButton.setText(props.primaryAction.labelResId)
            // The click lambda captures the chosen props and the fragment's listener and invokes
            // the preset action on each tap.
            binding.primaryActionButton.setOnClickListener {
                props.primaryAction.action(listener)
            }

            // Only tooManyDevices defines a secondary action; for every other preset the button is
            // gone, so it takes no layout space.
            props.secondaryAction?.let { action ->
                binding.secondaryActionButton.isVisible = true
                binding.secondaryActionButton.setText(action.labelResId)
                binding.secondaryActionButton.setOnClickListener {
                    action.action(listener)
                }
            } ?: run {
                binding.secondaryActionButton.isGone = true
            }

            // Runs on every onViewCreated, so a recreated view logs the error again. It always
            // reports the numeric statusValue, whatever useNamedErrorCodes is set to.
            Logger.INSTANCE.logEvent(
                ErrorOccurred(
                    props.errorType,
                    Error(
                        status.statusMessage,
                        statusCode.statusValue.toString(),
                        true,
                        null
                    )
                )
            )
        }
    }

    /**
     * These are the outcomes a preset action can request from the host.
     */
    interface Listener {
        fun onGoPlayStoreAndRetry()
        fun onRetry()
        fun onKillApp(reason: String)
        fun onFinish()
    }

    /**
     * Describes one error screen. When showStatusMessage is true, the status's own message
     * replaces the text from messageResId.
     */
    private data class Props(
        val titleResId: Int,
        val messageResId: Int,
        val primaryAction: Action,
        val secondaryAction: Action? = null,
        val showStatusMessage: Boolean = false,
        val errorType: ErrorType,
    ) {
        /**
         * The action takes the listener as a parameter rather than capturing it, so presets can
         * live in the companion and be shared across fragment instances.
         */
        data class Action(
            val labelResId: Int,
            val action: (listener: Listener) -> Unit,
        )
    }

    companion object {
        const val TAG = "SdkErrorFragment"
        /**
         * Stores the status as the arguments bundle, which survives recreation and is read back in
         * onViewCreated.
         */
        fun newInstance(status: Status): SdkErrorFragment {
            return SdkErrorFragment().apply {
                arguments = with(StatusBundleConverter) { status.toBundle() }
            }
        }

        /**
         * Each lazy preset is built once per process on first use and then reused.
         */
        private val drmRestartGame by lazy {
            Props(
                titleResId = R.string.error_game_restart_recommended_title,
                messageResId = R.string.error_game_restart_recommended_message,
                primaryAction = Props.Action(
                    labelResId = R.string.label_ok,
                    action = { listener -> listener.onFinish() },
                ),
                errorType = ErrorType.drm,
            )
        }

        /**
         * This is the DRM preset used when DrmProvisioning treats the failure as a network error.
         * It has the same OK-then-finish action as the game-restart preset and differs only in its
         * text.
         */
        private val drmRestartDevice by lazy {
            Props(
                titleResId = R.string.error_device_restart_recommended_title,
                messageResId = R.string.error_device_restart_recommended_message,
                primaryAction = Props.Action(
                    labelResId = R.string.label_ok,
                    action = { listener -> listener.onFinish() },
                ),
                errorType = ErrorType.drm,
            )
        }

        /** [StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED] */
        private val appUpdateError by lazy {
            // Its only action sends the host to the Play Store and then retries.
            Props(
                titleResId = R.string.error_game_update_title,
                messageResId = R.string.error_game_update_message,
                primaryAction = Props.Action(
                    labelResId = R.string.error_game_update_cta,
                    action = { listener -> listener.onGoPlayStoreAndRetry() },
                ),
                errorType = ErrorType.appStore,
            )
        }

        private val networkError by lazy {
            Props(
                titleResId = R.string.error_no_network_title,
                messageResId = R.string.error_no_network_message,
                primaryAction = Props.Action(
                    labelResId = R.string.label_ok,
                    action = { listener -> listener.onFinish() },
                ),
                errorType = ErrorType.network,
            )
        }

        /** [StatusCode.NGP_LIMIT_TOKENS_EXCEEDED] */
        private val tooManyDevices by lazy {
            // Try again asks the host to retry. Log out goes through the platform's service
            // locator, and if the platform, locator or UserAgent is null, nothing happens and the
            // screen stays open.
            Props(
                titleResId = R.string.error_tokens_exceeded_title,
                messageResId = R.string.error_tokens_exceeded_message,
                primaryAction = Props.Action(
                    labelResId = R.string.error_try_again,
                    action = { listener -> listener.onRetry() },
                ),
                secondaryAction = Props.Action(
                    labelResId = R.string.error_log_out,
                    action = { listener ->
                        NetflixPlatformProvider.getNetflixPlatform()
                            ?.serviceLocator()
                            ?.getService(UserAgent::class.java)
                            ?.requestNgpAccessLogout(
                                UserAgent.LogoutReason.NgpAccessDeniedLogout,
                                createLogoutCallback(listener)
                            )
                    },
                ),
                errorType = ErrorType.identity,
            )
        }

        /** [StatusCode.NGP_ACCESS_DENIED_UNKNOWN_ACTION] */
        private val unknownAction by lazy {
            // Uses the SDK initialisation failure text for the unknown-action denial.
            Props(
                titleResId = R.string.sdk_init_failed_title,
                messageResId = R.string.sdk_init_failed_message,
                primaryAction = Props.Action(
                    labelResId = R.string.label_ok,
                    action = { listener -> listener.onFinish() },
                ),
                errorType = ErrorType.config,
            )
        }

        /**
         * This is the fallback preset. Its showStatusMessage stays false here because
         * onViewCreated sets it per status through copy.
         */
        private val unknownError by lazy {
            Props(
                titleResId = R.string.error_login_failure_unknown_title,
                messageResId = R.string.error_login_failure_unknown_message,
                primaryAction = Props.Action(
                    labelResId = R.string.label_ok,
                    action = { listener -> listener.onFinish() },
                ),
                errorType = ErrorType.config,
            )
        }

        /**
         * Only onLogoutComplete does anything: it finishes through the listener whatever the
         * logout status is. The other callbacks are ignored.
         */
        internal fun createLogoutCallback(listener: Listener): UserAgentCallback {
            return object : UserAgentCallback {
                override fun onLoginComplete(
                    status: com.netflix.mediaclient.android.app.Status,
                    userId: String?,
                    name: String?,
                ) {
                    // no op
                }

                fun onRefreshProfilesComplete(status: com.netflix.mediaclient.android.app.Status) {
                    // no op
                }

                override fun onProfileChangeComplete(
                    status: com.netflix.mediaclient.android.app.Status,
                    userId: String?,
                    name: String?,
                    localizedMessage: String?,
                ) {
                    // no op
                }

                /**
                 * This runs for both failed and successful logouts, so the error screen always
                 * closes after a logout attempt.
                 */
                override fun onLogoutComplete(status: com.netflix.mediaclient.android.app.Status, message: String?) {
                    listener.onFinish()
                }
            }
        }
    }
}
