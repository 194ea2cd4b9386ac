/*
 * Builds the handle explainer dialog on a transparent window. A ViewPager2 holds the three card
 * fragments, a TabLayoutMediator ties the tab strip to the pager, and a page callback shows back,
 * next or done for the selected position. Back and next move the pager one page, while done and
 * close both dismiss. The binding is kept only between onCreateView and onDestroyView.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.netflix.nfgsdk.databinding.InterstitialViewpagerLayoutBinding

/**
 * What a game handle is for, as three example cards (handle, leaderboard, social) in a pager with
 * back/next/done and close. Opened from the identity screen's description while the profile has no
 * handle.
 */
class InterstitialDialogFragment : AppCompatDialogFragment() {

    companion object {
        const val TAG = "InterstitialDialogFragment_TAG"
    }

    private var binding: InterstitialViewpagerLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = InterstitialViewpagerLayoutBinding.inflate(inflater, container)
        binding = b
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Constructor references, so the adapter creates a fresh card each time ViewPager2 asks
        // for one.
        val cards = listOf(::InterstitialHandleCardFragment, ::InterstitialLeaderboardCardFragment, ::InterstitialSocialCardFragment)
        // Built on this fragment, so the card fragments live in its child fragment manager.
        b.interstitialPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = cards.size
            override fun createFragment(position: Int): Fragment = cards[position]()
        }
        // An empty tab configurator: the tabs get no text or icon, one tab per page.
        TabLayoutMediator(b.interstitialTabLayout, b.interstitialPager) { _, _ -> }.attach()
        b.interstitialPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The last card swaps next for done; the first has no back.
                val last = position == cards.size - 1
                // INVISIBLE keeps back's space on page 0, while next and done swap places with
                // GONE.
                b.backButton.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
                b.nextButton.visibility = if (last) View.GONE else View.VISIBLE
                b.doneButton.visibility = if (last) View.VISIBLE else View.GONE
            }
        })
        b.backButton.setOnClickListener { b.interstitialPager.currentItem = b.interstitialPager.currentItem - 1 }
        b.nextButton.setOnClickListener { b.interstitialPager.currentItem = b.interstitialPager.currentItem + 1 }
        b.doneButton.setOnClickListener { dismiss() }
        b.closeButton.setOnClickListener { dismiss() }
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
