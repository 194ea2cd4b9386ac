/*
 * Builds and runs an in-game menu screen. It inflates the layout, wires each button to a
 * navigation or dialog handler, and fills the profile header, device details and achievement count
 * from a view model. That view model is shared through the host activity. The fragment asks the
 * view model to fetch data and observes the resulting LiveData under the view lifecycle. One-off
 * outcomes such as closing, errors, loading, PIN prompts and web views arrive on navigateTo and
 * are dispatched in onNavigate. Sign-out and profile switching follow network availability, which
 * onNetworkChange re-reads.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.game.mobile.ErrorType
import com.netflix.games.achievements.AchievementsModule
import com.netflix.games.achievements.AchievementsModule as AchievementsService
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.achievements.uiInfra.c.AchievementsRepoImpl
import com.netflix.mediaclient.ErrorLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.user.ProfileUtils
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.mediaclient.ui.web_view.AccountWebViewActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.util.DialogUtils
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.mediaclient.util.WebViewHelper as UrlBuilder
import com.netflix.mediaclient.util.i18n.I18NPlurals as StringFormatter
import com.netflix.msl.client.locale.LocaleRepositories
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.MenuFragmentBinding

/**
 * Created through newInstance. The view model is scoped to the activity, so it outlives this
 * fragment's view and survives configuration changes.
 */
class MenuFragment : NetflixFragment() {

    /**
     * Set on every pause and not cleared afterwards, so every resume after the first pause
     * refetches profiles. The first resume skips the fetch because onCreateView has already
     * started one.
     */
    private var wasPaused = false
    /**
     * Nullable because findViewById returns null when the layout lacks loading_view, so every use
     * goes through a safe call.
     */
    private var loadingView: ProgressBar? = null
    /**
     * Built in init so it exists before onCreateView hands it to MenuSettingsViewModelFactory.
     */
    private val achievementsRepo: AchievementsRepo

    init {
        AchievementsService.isAchievementsAvailable()
        achievementsRepo = AchievementsRepoImpl(AchievementsModule.provideDataSource())
    }

    /**
     * Assigned in onCreateView only when an activity is attached, and every later use of it
     * depends on that assignment.
     */
    private lateinit var viewModel: MenuSettingsViewModel

    private lateinit var binding: MenuFragmentBinding

    /**
     * Kept as fields so updateButtonsEnabled can toggle them after the view is built, for example
     * from onNetworkChange.
     */
    private lateinit var signOutSetting: NetflixTextButton
    private lateinit var switchProfileButton: NetflixTextButton

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MenuFragmentBinding.inflate(inflater, container)
        loadingView = binding.root.findViewById(R.id.loading_view)
        // Keyed on the activity, so every fragment of this activity asking for
        // MenuSettingsViewModel gets the same instance, and the factory is used only when none
        // exists yet.
        activity?.let { activity ->
            viewModel = ViewModelProvider(
                activity,
                MenuSettingsViewModelFactory(achievementsRepo)
            ).get(MenuSettingsViewModel::class.java)
        }

        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // not stacked again when the view is re-created.
        viewModel.profiles.observe(viewLifecycleOwner) { handleResponse(it) }
        fetchProfilesList()
        refreshProfilesListAsync()

        viewModel.navigateTo.observe(viewLifecycleOwner) { onNavigate(it) }

        // Shows the host application's icon on the close button. If the package info or its
        // applicationInfo is null, the layout's own image stays.
        activity?.packageName?.let { packageName ->
            val packageInfo = activity?.packageManager?.getPackageInfo(
                packageName,
                PackageManager.GET_META_DATA
            )
            packageInfo?.applicationInfo?.let { applicationInfo ->
                binding.closeButton.setImageResource(applicationInfo.icon)
            }
        }
        binding.manageGameHandleButton.setOnClickListener { onCreateHandleClick() }
        switchProfileButton = binding.switchProfileButton
        switchProfileButton.setOnClickListener { onSwitchProfileClick() }
        binding.closeButton.setOnClickListener { onBackClick() }
        binding.communityGuidelinesSettings.setOnClickListener { onGuidelinesClick() }
        binding.accountSettings.setOnClickListener { onLoginHelpClick() }
        binding.helpSettings.setOnClickListener { onHelpClick() }
        signOutSetting = binding.signOutSetting
        signOutSetting.setOnClickListener { onSignOutClick() }

        // The fetch starts before the observer is added, but LiveData still delivers the latest
        // value to a new active observer.
        viewModel.fetchEsn()
        viewModel.esn.observe(viewLifecycleOwner) {
            binding.aboutDevice.deviceEsn.text = getString(R.string.label_help_esn, it)
        }
        // A long press on the version label reveals the game version and ESN rows.
        binding.aboutDevice.ngpUserVer.setOnLongClickListener { onDebugInfoLongClick() }
        binding.aboutDevice.ngpUserVer.text =
            getString(R.string.label_help_sdk_version, viewModel.getNgpVersion())
        activity?.let { nonNullActivity ->
            binding.aboutDevice.gameAppVersion.text = nonNullActivity.getString(
                R.string.label_help_game_app_version,
                viewModel.getGameAppVersion(nonNullActivity.applicationContext)
            )
        }

        // When achievements are unavailable, this whole block is skipped, so the count group keeps
        // its layout visibility and has no click handler.
        if (AchievementsService.isAchievementsAvailable()) {
            val achievements = binding.achievementCountGroup
            achievements.achievementCountGroup.setOnClickListener { onAchievementsClick() }
            // Counts equal to the previous emission are filtered out, so re-posting the same
            // counts does not reformat the label.
            Transformations.distinctUntilChanged(viewModel.achievementCount)
                .observe(viewLifecycleOwner) { counts: AchievementCount ->
                    if (counts.getTotal() > 0) {
                        achievements.achievementCountGroup.visibility = View.VISIBLE
                        achievements.achievementCount.text = StringFormatter.formatString(
                            R.string.achievement_count_unlock_over_total,
                            requireContext(),
                            "unlocked" to counts.getUnlocked().toString(),
                            "total" to counts.getTotal().toString()
                        )
                    } else {
                        achievements.achievementCountGroup.visibility = View.GONE
                    }
                }
            // Fetched after the observer is attached, so the first result reaches the label.
            viewModel.fetchAchievementCount()
        }

        // Sets the initial enabled state of sign-out and profile switching from the current
        // network state.
        updateButtonsEnabled()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        wasPaused = true
    }

    override fun onResume() {
        super.onResume()
        if (wasPaused) {
            fetchProfilesList()
        }
    }

    fun onNetworkChange() {
        updateButtonsEnabled()
    }

    /**
     * Called when the handle changes elsewhere, so the header and the create/manage button text
     * are rebuilt by handleResponse.
     */
    fun onHandleUpdated() {
        viewModel.refreshProfilesList()
    }

    fun refreshProfilesListAsync() = viewModel.refreshProfilesListAsync()

    fun fetchProfilesList() = viewModel.fetchProfilesList()

    /**
     * Reverses the Loading event: it restores full opacity, re-enables the menu and removes the
     * spinner from layout.
     */
    fun hideLoadingScreen() {
        binding.apply {
            menu.apply {
                alpha = 1.0f
                isEnabled = true
            }
            loadingView?.visibility = View.GONE
        }
    }

    /**
     * If the current profile still needs a handle, this sends the user to the profile gate. Unlike
     * onBackClick, it does not finish the activity.
     */
    fun onActivityBackPressed() {
        viewModel.getCurrentProfile()?.let { profile ->
            if (ProfileUtils.needsHandleCreation(profile)) {
                startActivity(Intent(activity, ProfilesGateActivity::class.java))
            }
        }
    }

    private fun updateButtonsEnabled() {
        // Evaluated once per call. Later network changes take effect only when onNetworkChange
        // calls this again.
        val enabled = NetworkUtils.isNetworkAvailable(activity)
        signOutSetting.isEnabled = enabled
        switchProfileButton.isEnabled = enabled
    }

    private fun onBackClick() {
        // The profile gate is started before finishing, so a profile without a handle lands there
        // instead of back in the game.
        viewModel.getCurrentProfile()?.let { profile ->
            if (ProfileUtils.needsHandleCreation(profile)) {
                startActivity(Intent(activity, ProfilesGateActivity::class.java))
            }
        }
        activity?.finish()
    }

    private fun onCreateHandleClick() {
        activity?.let { activity ->
            IdentityActivity.startIdentityCreationActivity(activity)
        }
    }

    /**
     * The gate is started before this activity is finished, so the menu is not left underneath it.
     */
    private fun onSwitchProfileClick() {
        activity?.let { activity ->
            startActivity(Intent(activity, ProfilesGateActivity::class.java))
            activity.finish()
        }
    }

    /**
     * The profile ucid is null when there is no current profile and is passed on as-is.
     */
    private fun onGuidelinesClick() {
        val url = UrlBuilder.buildUrl("https://help.example/legal/gamescommunityguidelines")
        ExternalLinkActivity.startActivity(
            requireActivity(),
            url,
            viewModel.getCurrentProfile()?.ucid
        )
    }

    private fun onLoginHelpClick() {
        // One answer per click: the observer removes itself, so later clicks do not open the page again.
        viewModel.esn.observe(viewLifecycleOwner, object : Observer<String> { override fun onChanged(esn: String) {
            viewModel.esn.removeObserver(this)
            // The base address is read at the moment the ESN arrives. The view model supplies the
            // token to the lambda, which combines the token with the captured base and ESN.
            val baseUrl = UrlBuilder.accountLiteUrl(requireContext())
            viewModel.fetchAutoLoginTokenAndOpenUrlInApp { token ->
                UrlBuilder.buildUrl(baseUrl, token, esn, true)
            }
        } })
    }

    private fun onHelpClick() {
        val url = UrlBuilder.buildUrl("https://help.example/help?headless=true")
        ExternalLinkActivity.startActivity(
            requireActivity(),
            url,
            viewModel.getCurrentProfile()?.ucid
        )
    }

    /**
     * Logout runs only from the confirm button. Cancel has a null listener, so it just dismisses
     * the dialog.
     */
    private fun onSignOutClick() {
        activity?.let { activity ->
            val dialog = AlertDialog.Builder(activity, R.style.CustomAlertDialogStyle)
                .setTitle(R.string.logout_confirmation_dialog_title)
                .setMessage(R.string.logout_confirmation_dialog_message)
                .setNegativeButton(R.string.label_cancel, null)
                .setPositiveButton(R.string.logout_confirmation_dialog_cta) { dialog, which ->
                    onLogoutConfirmed()
                }
            DialogUtils.showDialog(dialog)
        }
    }

    private fun onAchievementsClick() {
        AchievementsActivity.startAchievementsActivity(requireActivity())
    }

    /**
     * Returning true consumes the long press, so it is not treated as unhandled.
     */
    private fun onDebugInfoLongClick(): Boolean {
        binding.aboutDevice.gameAppVersion.visibility = View.VISIBLE
        binding.aboutDevice.deviceEsn.visibility = View.VISIBLE
        return true
    }

    private fun onLogoutConfirmed() {
        viewModel.logout()
    }

    /**
     * A null list leaves the header untouched but still hides the loading screen.
     */
    private fun handleResponse(profileList: List<UserProfile>?) {
        profileList?.let {
            // Builds resources in the app locale stored in the locale repository, so the
            // accessibility descriptions below use that language even if the system configuration
            // differs.
            val profileLocale = LocaleRepositories.getUserLocaleRepository(binding.root.context)
            val rootContext = binding.root.context
            val locale = profileLocale.currentAppLocale.toLocale()
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            val localizedResources = rootContext.createConfigurationContext(configuration).resources

            viewModel.getCurrentProfile()?.let { profile ->
                binding.profileView.apply {
                    avatar.showImage(profile.avatarUrl)
                    // Without a handle, the handle row shows a hint and edit icon. The row is
                    // visible only when handleConfiguration marks the handle as required, and a
                    // null configuration hides it.
                    if (profile.fullHandle.isNullOrEmpty()) {
                        contentDescription = localizedResources.getString(R.string.accessibility_select_profile_formatter, profile.profileName)
                        profileHandle.text = getText(R.string.game_handle_hint)
                        profileHandleIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_icon_edit, null))
                        profileHandleContainer.visibility = if (profile.handleConfiguration?.isHandleRequired == true) View.VISIBLE else View.GONE
                    } else {
                        contentDescription = localizedResources.getString(R.string.accessibility_select_profile_with_handle_formatter, profile.profileName, profile.fullHandle)
                        profileHandle.text = profile.fullHandle
                        profileHandleIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_icon_game_controller, null))
                        profileHandleContainer.visibility = View.VISIBLE
                    }
                    profileName.text = profile.profileName
                    // Excluded from accessibility because the profile view's content description
                    // already includes the name.
                    profileName.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    pinLock.visibility = if (profile.isProfilePinLocked) View.VISIBLE else View.GONE
                }
                // Chooses between create and manage labels by the same empty-handle test used for
                // the header.
                binding.manageGameHandleButton.text = if (profile.fullHandle.isNullOrEmpty()) {
                    getText(R.string.menu_create_game_handle_button)
                } else {
                    getText(R.string.menu_manage_game_handle_button)
                }
            }
        }
        // Runs for every delivery, including a null list, so the menu never stays dimmed after a
        // profiles result.
        hideLoadingScreen()
    }

    private fun onNavigate(event: MenuSettingsViewModel.Event) {
        when (event) {
            // Each event maps to exactly one UI reaction. Errors are shown to the user and also
            // sent to ErrorLogger.
            MenuSettingsViewModel.Event.Close -> activity?.finish()
            is MenuSettingsViewModel.Event.ShowProfileSwitchOfflineError -> {
                context?.let { context ->
                    val builder = AlertDialog.Builder(context, R.style.CustomAlertDialogStyle)
                        .setTitle(resources.getText(R.string.error_offline_switch_profile_title))
                        .setMessage(resources.getText(R.string.error_offline_switch_profile_message))
                        .setPositiveButton(android.R.string.ok, null)
                    DialogUtils.showDialog(builder)
                    ErrorLogger.logError(
                        ErrorType.network,
                        "error_offline_profile_switch",
                        StatusCode.NETWORK_ERROR.value.toString(),
                        true
                    )
                }
                // INVISIBLE keeps the spinner's space in the layout, and the menu's dim, disabled
                // state from Loading is not restored here.
                loadingView?.visibility = View.INVISIBLE
            }
            is MenuSettingsViewModel.Event.ShowLogoutError -> {
                Log.e(TAG, "Unable to log user out, message from backend " + event.message)
                Toast.makeText(context, resources.getText(R.string.nflx_logout_error), Toast.LENGTH_LONG).show()
                // The error is logged with the status carried by the event, not a fixed network
                // code.
                ErrorLogger.logError(ErrorType.identity, event.status, true)
            }
            is MenuSettingsViewModel.Event.ShowRefreshProfilesError -> {
                Log.e(TAG, "unable to fetch latest profiles from server")
                Toast.makeText(context, resources.getText(R.string.error_no_network_message), Toast.LENGTH_LONG).show()
                // Unlike the offline-switch error, this path restores the menu so the user can
                // keep using it.
                hideLoadingScreen()
                ErrorLogger.logError(
                    ErrorType.network,
                    "error_no_network_message",
                    StatusCode.NETWORK_ERROR.value.toString(),
                    true
                )
            }
            is MenuSettingsViewModel.Event.ShowPinDialog -> {
                activity?.let { activity ->
                    ProfilePinDialogFragment.newInstance(event.profile.profileGuid).also {
                        // The fixed tag lets the fragment manager identify this dialog.
                        it.show(activity.supportFragmentManager, "ProfilePinDialogFragment_TAG")
                    }
                }
            }
            is MenuSettingsViewModel.Event.ShowHandleCreationFlow -> {
                activity?.let { activity ->
                    IdentityActivity.startIdentityCreationActivity(activity)
                }
            }
            is MenuSettingsViewModel.Event.ShowInAppWebView -> {
                activity?.let { activity ->
                    AccountWebViewActivity.startActivity(activity, event.url)
                }
            }
            // The menu is dimmed to 0.4 opacity and disabled until hideLoadingScreen restores it.
            MenuSettingsViewModel.Event.Loading -> {
                binding.menu.apply {
                    alpha = 0.4f
                    isEnabled = false
                }
                loadingView?.visibility = View.VISIBLE
            }
            MenuSettingsViewModel.Event.ShowTokenError -> {
                val toast = Toast.makeText(requireContext(), R.string.inapp_webview_autologin_token_failure, Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }

    /**
     * The companion extends LogTag with the same name that TAG holds, and TAG is the tag used by
     * the Log.e calls above.
     */
    companion object : LogTag("MenuFragment") {
        const val TAG: String = "MenuFragment"

        fun newInstance() = MenuFragment()
    }

}
