package com.netflix.mediaclient.net.speed

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils

/** Stores the debug network-speed setting ([NetworkSpeed.value]) that the network agent reads at start. */
object NetworkSpeedConfig {
    @JvmStatic
    fun save(context: Context, setting: Int) {
        PreferenceUtils.putInt(context, "debug_network_speed_key", setting)
    }
}
