/*
 * Fetches a remote SDK config and exposes its flags through the SdkConfigProvider interface.
 * refreshConfig starts a background IO coroutine that builds device parameters in
 * buildConfigInput, fetches with SdkConfigFetcher, saves the result in the lazily created
 * SdkConfigRuntime and then calls applyChanges. Flag reads go to the same runtime, so they return
 * the cached or persisted config until a fetch succeeds.
 */
package com.netflix.mediaclient.service.config

import android.os.Build
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Statuses
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.deviceauth.identity.DeviceIdentity
import com.netflix.mediaclient.util.Logger
import com.netflix.mediaclient.util.SystemPropertyUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAndroidSdkConfigParams as ConfigInput
import com.netflix.nfgsdk.internal.request.SdkConfigFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import w0.a
import w0.k0_2

class SdkConfigAgent(clientContext: PlatformClientContext, dependencies: List<String>) :
    BaseAgent(clientContext, dependencies), SdkConfigProvider {

    /**
     * Created on first use, so the runtime needs applicationContext only when a flag is read or a
     * config is stored.
     */
    private val configRuntime by lazy { SdkConfigRuntime(clientContext.applicationContext) }

    override fun isFlagA(): Boolean {
        // A null result from flags() reads as false, and so does a missing flag.
        return configRuntime.sdkConfig.flags()?.flagA == true
    }
    override fun isFlagB(): Boolean {
        return configRuntime.sdkConfig.flags()?.flagB == true
    }
    override fun isFlagC(): Boolean {
        return configRuntime.sdkConfig.flags()?.flagC == true
    }
    override fun flagNames(): Collection<String> {
        // Falls back to an empty list when flags() is null.
        return configRuntime.sdkConfig.flags()?.names()
            ?: emptyList()
    }

    /**
     * Gathers memory, manufacturer, model, SDK level, board, hardware and device-auth details,
     * each passed through a from k0_2.a.
     */
    private fun buildConfigInput(): ConfigInput {
        return try {
            with(k0_2.a) {
                ConfigInput(
                    a(Logger.getTotalMemoryMb(getPlatformContext().applicationContext).toInt()),
                    a(Build.MANUFACTURER.trim { it <= ' ' }),
                    a(Build.MODEL.trim { it <= ' ' }),
                    a(Build.VERSION.SDK_INT),
                    a(SystemPropertyUtils.get("ro.board.platform", "")),
                    a(SystemPropertyUtils.get("ro.hardware", "")),
                    a(agentRepository.getAgent(DeviceAuthAgent::class.java)?.getDeviceType()?.name),
                    a(agentRepository.getAgent(DeviceAuthAgent::class.java)?.getDeviceIdentity()?.getModelId()),
                )
            }
        } catch (e: Exception) {
            SdkConfigRuntime.ErrorLogger.logError("failed to build config input params", e)
            // Any failure while collecting the values yields a ConfigInput built with no
            // arguments, and the fetch still goes ahead.
            ConfigInput()
        }
    }

    // The agent's init is a refresh.
    override fun doInit() = refreshConfig()

    // Fetches the SDK config in the background; init completes without waiting for it.
    override fun refreshConfig() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                Log.d("nf_config_agent", "Starting to fetch SDK Config")
                val client = SdkConfigFetcher(buildConfigInput(), getRequestHandler())
                val config = client.fetch()
                // Storing first makes applyChanges act on the new config, because sdkConfig
                // returns the cached value; storeConfig ignores null, and applyChanges then runs
                // on the previous config.
                configRuntime.storeConfig(config)
                configRuntime.sdkConfig.applyChanges()
            } catch (e: Exception) {
                SdkConfigRuntime.ErrorLogger.logError("Failed to fetch SDK Config", e)
            }
        }
        // Reached right after the coroutine is launched, before the fetch finishes, so the
        // reported status is OK even if the fetch later fails.
        initCompleted(Statuses.OK)
    }

    override fun configName(): String {
        return "SDK config"
    }
}
