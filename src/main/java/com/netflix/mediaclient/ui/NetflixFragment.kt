/*
 * Base fragment that sets a blurred box-shot asset as the background of every subclass's root
 * view, loaded through Glide into a BackgroundImageUtil target wrapping that view.
 */
package com.netflix.mediaclient.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.BackgroundImageUtil

open class NetflixFragment : Fragment() {
    companion object {
        const val BG_LANDSCAPE_IMAGE_URL =
            "file:///android_asset/BlurredBoxShot_Landscape.jpg"
        const val BG_IMAGE_URL = "file:///android_asset/BlurredBoxShot_Portrait.jpg"
        const val SAMPLE_BG_IMAGE_URL =
            "file:///android_asset/Sample_BlurredBoxShot_Portrait.jpg"
        const val TAG = "NetflixFragment_TAG"
    }

    /**
     * Setting the background image so that it can be used by every fragment
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The portrait asset is used whatever the orientation; the landscape and sample constants
        // are not chosen here.
        val backgroundImageUrl = BG_IMAGE_URL
        try {
            Glide.with(this).load(backgroundImageUrl).into(BackgroundImageUtil.BackgroundTarget(view))
        } catch (e: Exception) {
            Log.e(TAG, "setSDKBackground: Exception while loading game background in SDK")
        }
    }
}
