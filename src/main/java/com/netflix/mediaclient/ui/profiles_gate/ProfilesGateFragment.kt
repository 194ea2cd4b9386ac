/*
 * Shows a gate of profile tiles fed by an activity-scoped ProfilesGateViewModel and passes the
 * tapped profile back to it. onCreateView inflates the binding, observes the view model's
 * profiles, requests them and shows the spinner. Each update reaches handleResponse, which hides
 * the spinner and rebuilds the tiles in the constraint layout's flow. The binding exists only
 * between onCreateView and onDestroyView, and showProgress and handleResponse use it through !!,
 * so they must run inside that window.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.lifecycle.ViewModelProvider

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.LocaleComponent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.AccessibilityUtils
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.util.i18n.I18NPlurals
import com.netflix.msl.client.locale.LocaleComponents
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.ProfilesGateLayoutBinding

class ProfilesGateFragment : NetflixFragment() {
    companion object {
        const val TAG = "ProfilesGateFragment_TAG"
        fun newInstance(): ProfilesGateFragment = ProfilesGateFragment()
    }

    private var binding: ProfilesGateLayoutBinding? = null

    private var loadingView: ProgressBar? = null

    private var viewModel: ProfilesGateViewModel? = null

    /**
     * true hides the constraint layout and shows loadingView; false does the reverse.
     */
    fun showProgress(showProgress: Boolean) {
        binding!!.constraintLayout.visibility = if (showProgress) View.GONE else View.VISIBLE
        loadingView?.visibility = if (showProgress) View.VISIBLE else View.GONE
    }

    /**
     * A null list only hides the spinner and keeps the current tiles. Otherwise the tiles in the
     * flow's referenced ids are removed first so repeated updates do not stack. Then one
     * ProfileView per profile is added and the flow gets the new ids.
     */
    private fun handleResponse(result: List<UserProfile>?) {
        showProgress(false)
        if (result != null) {
            val root = binding!!.constraintLayout

            for (id in binding!!.profilesFlow.referencedIds) {
                root.removeView(root.findViewById<ProfileView>(id))
            }

            // Filled in list order via counter, so the flow lays the tiles out in the order of
            // result.
            val ids = IntArray(result.size)

            // Strings for accessibility follow the locale of the current app language, not the system one
            val localeComponent: LocaleComponent = LocaleComponents.get(binding!!.root.context)
            val context: Context = binding!!.root.context
            val locale = localeComponent.localeProvider().getLocale()
            val resources: Resources = this.resources
            // A copied configuration with only the locale replaced yields resources that resolve
            // strings in that locale.
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            val localizedResources = context.createConfigurationContext(configuration).resources

            var counter = 0
            result.forEachIndexed { position, it ->
                val profileView = ProfileView(binding!!.root.context)
                profileView.id = View.generateViewId()
                profileView.avatar.showImage(it.avatarUrl)

                // Without a handle the tile shows a hint and an edit icon, and the handle row
                // appears only when handleConfiguration marks the handle required; a null
                // configuration counts as not required.
                if (it.fullHandle.isNullOrEmpty()) {
                    profileView.profileHandle.text = getText(R.string.game_handle_hint)
                    profileView.profileHandleIcon.setImageDrawable(profileView.resources.getDrawable(R.drawable.ic_icon_edit, null))
                    profileView.profileHandleContainer.visibility = if (it.handleConfiguration?.isHandleRequired == true) View.VISIBLE else View.GONE
                } else {
                    profileView.profileHandle.text = it.fullHandle
                    profileView.profileHandleIcon.setImageDrawable(profileView.resources.getDrawable(R.drawable.ic_icon_game_controller, null))
                    profileView.profileHandleContainer.visibility = View.VISIBLE // show it independent of handle being required or not
                }

                profileView.profileName.text = it.profileName
                profileView.profileName.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                profileView.pinLock.visibility = if (it.isProfilePinLocked) View.VISIBLE else View.INVISIBLE
                ids[counter++] = profileView.id
                root.addView(profileView)

                profileView.setOnClickListener { view -> onProfileClicked(it, view) }

                with(AccessibilityUtils) {
                    profileView.modifyAccessibilityPhrases(
                        activatePhrase = localizedResources.getString(R.string.accessibility_profile_item_selection_action_phrase)
                    )
                }

                // The string follows the same cases as the handle row: an empty handle that is
                // required, on a pin-locked profile, picks create_handle_and_pinlock, while a set
                // handle without a pin picks with_handle. current is one-based, so the first of
                // three profiles gives current 1 and total 3.
                profileView.contentDescription = I18NPlurals.formatString(
                    resid = when {
                        it.fullHandle.isNullOrEmpty() -> when {
                            it.handleConfiguration?.isHandleRequired == true -> if (it.isProfilePinLocked)
                                R.string.accessibility_unselected_profile_item_with_create_handle_and_pinlock
                            else R.string.accessibility_unselected_profile_item_with_create_handle

                            it.isProfilePinLocked -> R.string.accessibility_unselected_profile_item_with_pinlock
                            else -> R.string.accessibility_unselected_profile_item
                        }

                        it.isProfilePinLocked -> R.string.accessibility_unselected_profile_item_with_handle_and_pinlock
                        else -> R.string.accessibility_unselected_profile_item_with_handle
                    },
                    context = requireContext(),
                    "current" to position.plus(1).toString(),
                    "total" to result.size.toString(),
                    "profileName" to it.profileName,
                    "gameHandle" to it.fullHandle
                )
            }

            binding!!.profilesFlow.referencedIds = ids
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfilesGateLayoutBinding.inflate(inflater, container)
        loadingView = binding!!.root.findViewById(R.id.loading_view)

        // Scoped to the activity, so the view model outlives this view; with no activity it stays
        // null and nothing is observed or fetched.
        activity?.let {
            viewModel =
                ViewModelProvider(it, ProfilesGateViewModelFactory()).get(ProfilesGateViewModel::class.java)
        }

        viewModel?.profiles?.observe(viewLifecycleOwner) { result ->
            handleResponse(result)
        }
        // Updates arrive later through the observer rather than inside this call, so the
        // showProgress(false) in handleResponse comes after this one.
        viewModel?.fetchProfilesList()
        showProgress(true)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy; showProgress and handleResponse must not run
        // after this.
        binding = null
    }

    private fun onProfileClicked(profile: UserProfile, view: View) {
        Log.d(
            TAG,
            "selectProfile: ${profile.profileName}:${profile.isProfilePinLocked}"
        )
        viewModel?.selectProfile(profile)
    }
}
