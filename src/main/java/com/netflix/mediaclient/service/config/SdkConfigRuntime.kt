/*
 * Keeps the SDK config in memory, backed by its JSON form in preferences under one key. sdkConfig
 * loads lazily under a lock on this object: the first read parses the stored JSON and falls back
 * to an all-false default when the value is missing, empty or unparsable. storeConfig replaces the
 * cached value and then writes its JSON. ErrorLogger reports failures both to the Android log and
 * as a config ErrorOccurred event.
 */
package com.netflix.mediaclient.service.config

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.util.EventSender
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery as SdkConfigData

class SdkConfigRuntime(private val context: Context) {
    private var cachedConfig: SdkConfigData.NgpSdkConfig? = null

    object ErrorLogger {
        fun logError(msg: String, e: Exception) {
            Log.e("nf_config_runtime", msg, e)
            // The event carries the message, the CONFIG_EXCEPTION status name and the exception's
            // stack trace as text.
            Logger.logEvent(
                ErrorOccurred(
                    ErrorType.config, ErrorDetails(
                        msg,
                        StatusCode.CONFIG_EXCEPTION.name,
                        false,
                        Log.getStackTraceString(e),
                        null,
                    )
                )
            )
        }
    }

    private fun defaultConfig(): SdkConfigData.NgpSdkConfig {
        Log.d("nf_config_runtime", "loadConfigsFromPref empty")
        // All three flags are false, the names list is empty and the second field is null.
        return SdkConfigData.NgpSdkConfig(SdkConfigData.AndroidSdkConfig(false, false, false, emptyList()), null)
    }

    private fun loadConfigFromPref(): SdkConfigData.NgpSdkConfig {
        val configString = PreferenceUtils.getString(context, CONFIG_KEY, null)
        // A null or empty stored string both lead to the default without any attempt to parse.
        if (configString.isNullOrEmpty()) {
            return defaultConfig()
        }

        Log.d("nf_config_runtime", "loadConfigsFromPref configString $configString")
        return try {
            // Parse failures are logged together with the raw string before falling back to the
            // default.
            EventSender.getGson().fromJson(configString, SdkConfigData.NgpSdkConfig::class.java)
        } catch (e: Exception) {
            ErrorLogger.logError("loadConfigsFromPref failed $configString", e)
            defaultConfig()
        }
    }

    fun storeConfig(config: SdkConfigData.NgpSdkConfig?) {
        if (config == null) return

        // The new config replaces the cached one, so sdkConfig gives it from now on.
        synchronized(this) { cachedConfig = config }
        // Serialization runs outside the lock; if it fails, memory holds the new config while
        // preferences keep the old one.
        try {
            val configString = EventSender.getGson().toJson(config)
            Log.d("nf_config_runtime", "storeConfigsToPref configString $configString")
            PreferenceUtils.putString(context, CONFIG_KEY, configString)
        } catch (e: Exception) {
            ErrorLogger.logError("storeConfigsToPref toJson failed $config", e)
        }
    }

    // Loaded from preferences on first access and kept for the lifetime of this object.
    val sdkConfig: SdkConfigData.NgpSdkConfig
        get() = synchronized(this) { cachedConfig ?: loadConfigFromPref().also { cachedConfig = it } }

    companion object {
        private const val CONFIG_KEY = "ngpSdkConfig"
    }
}
