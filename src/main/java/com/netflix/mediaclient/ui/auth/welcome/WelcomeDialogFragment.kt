/*
 * Dialog showing the welcome layout, whose single button forwards to the activity-scoped
 * SdkAuthViewModel and then dismisses the dialog. The binding lives only between onCreateView and
 * onDestroyView.
 */
package com.netflix.mediaclient.ui.auth.welcome

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProvider

import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.nfgsdk.databinding.WelcomeGamesBinding

class WelcomeDialogFragment : AppCompatDialogFragment() {
    private var viewModel: SdkAuthViewModel? = null
    private var binding: WelcomeGamesBinding? = null

    companion object {
        val TAG = "WelcomeFragment_TAG"
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WelcomeGamesBinding.inflate(inflater, container)
        // Transparent window background so only the inflated layout is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        // Scoping to the activity gives the same view model instance as other screens of that
        // activity; with no activity it stays null and the button only dismisses.
        activity?.let {
            viewModel = ViewModelProvider(it, SdkAuthViewModelFactory()).get(SdkAuthViewModel::class.java)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is non-null here because onCreateView assigned it before this callback.
        binding!!.button.setOnClickListener { onCtaClick(it) }
    }

    /**
     * Forwards the CTA click to the view model and dismisses the dialog.
     */
    private fun onCtaClick(view: View) {
        viewModel?.handleWelcomeCta()
        dismiss()
    }
}
