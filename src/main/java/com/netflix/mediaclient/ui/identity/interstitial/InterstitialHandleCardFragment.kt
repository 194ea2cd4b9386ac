/*
 * Shows a sample profile card: onCreateView inflates the layout and fills the avatar with a fixed
 * image, name and example handle, onResume sends a focus accessibility event to the title, and
 * onDestroyView drops the binding.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.Fragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.InterstitialHandleCardBinding

class InterstitialHandleCardFragment : Fragment() {

    companion object {
        val TAG = "InterstitialHandleCardFragment_TAG"
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses rely on running inside
     * that window.
     */
    private var binding: InterstitialHandleCardBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InterstitialHandleCardBinding.inflate(inflater, container)
        // Every instance shows the same fixed resources, not data passed in.
        binding!!.profileAvatar.avatar.setImageResource(R.drawable.super_gal)
        binding!!.profileAvatar.profileName.setText(getString(R.string.intersititial_handle_card_profile_name))
        binding!!.profileAvatar.profileHandle.setText(getString(R.string.handle_example_sassycat))
        // The handle container is set visible in code, so the example handle shows whatever the
        // layout's default visibility is.
        binding!!.profileAvatar.profileHandleContainer.visibility = View.VISIBLE
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be freed while the fragment
        // instance may live on.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Move accessibility focus to the card when it becomes visible
        binding!!.handleCardTitle.sendAccessibilityEvent(
            AccessibilityEvent.TYPE_VIEW_FOCUSED
        )
    }
}
