/*
 * Inflates a social card layout without filling any content in code. On each resume a focus
 * accessibility event is sent from the card title, and the binding is released when the view is
 * destroyed.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.Fragment
import com.netflix.nfgsdk.databinding.InterstitialSocialCardBinding

class InterstitialSocialCardFragment : Fragment() {

    companion object {
        val TAG = "InterstitialSocialCardFragment_TAG"
    }

    /**
     * Valid only while the view exists, from onCreateView until onDestroyView.
     */
    private var binding: InterstitialSocialCardBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InterstitialSocialCardBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this the fragment would keep the destroyed views reachable.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Move accessibility focus to the card when it becomes visible
        binding!!.socialCardTitle.sendAccessibilityEvent(
            AccessibilityEvent.TYPE_VIEW_FOCUSED
        )
    }
}
