/*
 * Saves a debug network speed in kbps as a user preference under one private key, then applies the
 * preferences through PreferenceUtils.
 */
package com.netflix.mediaclient.net.debug

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils

object DebugNetworkLimit {

    fun setDebugNetworkSpeed(context: Context, speedInKbps: Int) {
        PreferenceUtils.setUserPreference(context, DEBUG_NETWORK_SPEED_KEY, speedInKbps)
        PreferenceUtils.applyPreferences(context)
    }

    private const val DEBUG_NETWORK_SPEED_KEY = "debug_network_speed_key"
}
