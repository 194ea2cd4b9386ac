/*
 * Inflates a leaderboard card layout with no data binding of its own. onResume sends a focus
 * accessibility event from the card title, and onDestroyView clears the binding.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.Fragment
import com.netflix.nfgsdk.databinding.InterstitialLeaderboardCardBinding

class InterstitialLeaderboardCardFragment : Fragment() {


    companion object {
        val TAG = "InterstitialLeaderboardCardFragment_TAG"
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; onResume's !! assumes the view still
     * exists.
     */
    private var binding: InterstitialLeaderboardCardBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InterstitialLeaderboardCardBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, since the fragment can outlive its view.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Move accessibility focus to the card when it becomes visible
        binding!!.leaderboardCardTitle.sendAccessibilityEvent(
            AccessibilityEvent.TYPE_VIEW_FOCUSED
        )
    }
}
