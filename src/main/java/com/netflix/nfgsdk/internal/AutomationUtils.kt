package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.net.speed.NetworkSpeed
import com.netflix.mediaclient.net.speed.NetworkSpeedConfig
import com.netflix.mediaclient.service.deviceauth.EdgeStack as ApiStack
import com.netflix.mediaclient.service.deviceauth.ApiStackSettings
import com.netflix.mediaclient.util.ApiStackUtils
import com.netflix.mediaclient.util.BuildFlags
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.TextHelper
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * Automation hooks that apply test parameters and overrides stored in the shared preferences.
 *
 * Configuration keys: 'stack', 'country', 'language', 'pft_id', 'pft_scenario' and 'network_speed'.
 * Country and language are stored upper-cased under 'debug_override_preference_country' and
 * 'debug_override_preference_language'.
 */
class AutomationUtils {

    companion object {

        /**
         * Returns null when the build flag is off or no "test_params" string is stored, so nothing
         * in the preferences is changed.
         */
        private fun readTestParams(context: Context): JSONObject? {
            // Test params are only read when the build flag is set.
            if (!BuildFlags.AUTOMATION_ENABLED) {
                return null
            }

            context.let {
                val testParams = PreferenceUtils.getString(context, "test_params", null)
                if (testParams != null) {
                    val testParamsObj = try {
                        JSONObject(testParams)
                    } catch (e: JSONException) {
                        Log.info(TAG, "Unable to parse automation test params: $e")
                        // Unparseable JSON becomes an empty object rather than null, so
                        // applyTestParams still runs and removes every key in the list.
                        JSONObject()
                    }
                    return testParamsObj
                } else {
                    Log.info(TAG, "Automation test params not found")
                }
            }

            return null
        }

        private fun applyTestParams(context: Context) {
            val testParams = readTestParams(context)
            if (testParams != null) {
                for (k in keys) {
                    // optString returns an empty string for a missing key, so a key absent from
                    // the test params is removed from the preferences.
                    val v = testParams.optString(k)
                    if (v.isEmpty()) {
                        PreferenceUtils.remove(context, k)
                    } else {
                        PreferenceUtils.putString(context, k, v)
                    }
                }
            }
        }

        /**
         * Logs all entries of the "nfxpref" shared preferences.
         */
        fun logPreferences(context: Context) {
            // Reads the "nfxpref" file, the one PreferenceUtils writes to.
            val preference = context.getSharedPreferences("nfxpref", Context.MODE_PRIVATE)

            preference.all.let { prefMap ->
                if (prefMap.isNullOrEmpty()) {
                    Log.info(TAG, "Preferences map is empty")
                } else {
                    Log.info(TAG, "Logging preferences map:")
                }

                prefMap.forEach { entry ->
                    Log.info(TAG, entry.key + ": " + entry.value)
                }
            }
        }

        /**
         * Applies the automation test params and the overrides stored in the shared preferences.
         */
        fun applyOverrides(context: Context) {
            // Test params are written first so the reads below see their values, not older stored
            // ones.
            applyTestParams(context)
            applyNetworkSpeed(context, PreferenceUtils.getString(context, "network_speed", null))
            applyStack(context, PreferenceUtils.getString(context, "stack", null))
            applyPref(context, "debug_override_preference_country", PreferenceUtils.getString(context, "country", null))
            applyPref(context, "debug_override_preference_language", PreferenceUtils.getString(context, "language", null))
        }

        // The speed is given as an integer string.
        private fun applyNetworkSpeed(context: Context, speed: String?) {
            if (TextHelper.isEmpty(speed)) {
                return
            }

            // toInt throws NumberFormatException for a value that is not an integer, such as
            // "fast".
            val speedType = NetworkSpeed.fromValue(speed!!.toInt())
            NetworkSpeedConfig.save(context, speedType.value)
        }

        private fun applyStack(context: Context, stack: String?) {
            if (TextHelper.isEmpty(stack)) {
                return
            }

            // Locale.ENGLISH keeps the upper-casing independent of the device locale (for example,
            // Turkish dotless i).
            val uppercaseStack = stack!!.uppercase(Locale.ENGLISH)
            val userStack = ApiStack.fromName(uppercaseStack)
            // Do not process stack values that are not real stacks.
            if (!ApiStack.isValid(userStack)) {
                Log.info(TAG, "bad userStack choice - ignore $stack")
                return
            }

            // Returning here also skips beforeStackChange and the preference write, so re-applying
            // the same stack has no effect.
            if (userStack == ApiStackSettings.getInstance(context).currentStack()) {
                Log.info(TAG, "launchStackChoice: $userStack is already the current stack setting. Nothing to do.")
                return
            }

            // Prepare the app for the stack change.
            ApiStackUtils.beforeStackChange(context, null)

            // Changing stack.
            Log.info(TAG, "changeApiStack setting stack to: $stack")
            // Update the new stack setting inside the local shared preferences.
            PreferenceUtils.putInt(context, "api_stack_preference", userStack)
        }

        /**
         * Stores the value upper-cased with locale ENGLISH under the given key.
         */
        private fun applyPref(context: Context, key: String, value: String?) {
            if (TextHelper.isEmpty(value)) {
                return
            }

            PreferenceUtils.putString(context, key, value!!.uppercase(Locale.ENGLISH))
        }

        private const val TAG = "nf_AutomationUtils"
        /**
         * When test params exist, every key here is either overwritten or removed, including
         * pft_id and pft_scenario, which nothing else here reads.
         */
        private val keys = listOf(
            "stack",
            "country",
            "language",
            "pft_id",
            "pft_scenario",
            "network_speed"
        )
    }
}
