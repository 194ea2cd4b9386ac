package com.netflix.nfgsdk.internal

import android.content.Intent
import android.net.Uri
import com.netflix.android.api.netflixsdk.Locale
import com.netflix.android.api.netflixsdk.NetflixProfile
import com.netflix.android.api.netflixsdk.NetflixSdkState
import com.netflix.cl.Logger
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.cl.model.context.DeepLinkSharedContext
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.DeepLinkSharedContext as DeepLinkData
import com.netflix.mediaclient.util.TextHelper
import java.util.regex.Pattern

/**
 * Helper to set up the DeepLink metadata for logging and
 * to build [NetflixSdkState]
 */
object NetflixSdkHelper {
	/**
	 * Add [DeepLinkInput] to the log context.
	 */
	@JvmStatic
	fun logDeepLink(intent: Intent?) {
		intent ?: return

		// create the string builder,
		// adding the deep link to it.
		val intentUri = intent.data
		// The builder starts with the full URI text, so the source is appended as one more query
		// parameter.
		val strBuilder = if (intentUri != null) {
			StringBuilder(intentUri.toString())
		} else {
			StringBuilder()
		}

		// Prefer the source from the deep link data, else the first "source" query parameter.
		val apmSharedContext = DeepLinkData.fromIntent(intent)
		// The source from the deep link data wins; only the first "source" query parameter is used
		// as a fallback.
		if (apmSharedContext != null && TextHelper.isNotEmpty(apmSharedContext.source)) {
			appendSource(strBuilder, intentUri, apmSharedContext.source)
		} else {
			val sources = getSourceParams(intentUri)
			if (sources != null && sources.size > 0) {
				appendSource(strBuilder, intentUri, sources[0])
			}
		}

		val strDeepLink = strBuilder.toString()
		// With no URI and no source the string is empty, and no DeepLinkInput is added.
		if (TextHelper.isNotEmpty(strDeepLink)) {
			Log.infoFormat("nf_nfgSdk_deep_link", "deeplink logging %s", strDeepLink)
			Logger.addContext(DeepLinkInput(strDeepLink, 1.0))
		}

		// add the shared context value as well.
		apmSharedContext?.let {
			// This is added even when no deep link string was logged.
			Logger.addContext(DeepLinkSharedContext(it.sharedContext))
		}
	}

	private fun appendSource(builder: StringBuilder, uri: Uri?, value: String?) {
		if (!TextHelper.isNotEmpty(value)) {
			return
		}
		if (uri != null) {
			if (TextHelper.isEmpty(uri.query)) {
				builder.append("?")
			} else {
				builder.append("&")
			}
		}
		builder.append("source=").append(value)
	}

	/**
	 * Build the [NetflixSdkState] from the agent's current profile
	 * and the existing state's current profile.
	 */
	@JvmStatic
	fun buildSdkState(agent: UserAgent, existing: NetflixSdkState): NetflixSdkState {
		// Stays null when the agent has no current profile; the state then holds only the existing
		// device-local profile.
		var profile: NetflixProfile? = null
		val serverProfile = agent.currentProfile
		if (serverProfile != null) {
			if (Log.isEnabled()) {
				Log.infoFormat("nf_nfgSdk", "Current user profile: %s", serverProfile)
			}
			val profileId = serverProfile.gamerProfileId
			val loggingId = serverProfile.loggingId
			val gamerToken = serverProfile.gamerAccessToken
			val ucid = serverProfile.ucid
			val langCountry = agent.currentAppLanguage
			profile = NetflixProfile(
				profileId,
				loggingId,
				gamerToken,
				ucid,
				getLocale(langCountry)
			)
			if (Log.isEnabled()) {
				Log.infoFormat("nf_nfgSdk", "Returned Netflix user profile: %s", profile)
			}
		}

		val deviceLocalProfile = existing.currentProfile
		return NetflixSdkState(profile, deviceLocalProfile)
	}

	// Countries whose Chinese locales get the Traditional script.
	private val CHINESE_HANT_COUNTRIES = setOf(
		"AU", // Australia
		"BN", // Brunei
		"HK", // Hong Kong
		"ID", // Indonesia
		"MO", // Macau
		"TW", // Taiwan
		"US", // United States
		"VN"  // Vietnam
	)

	// Returns a Locale from a language tag such as es-US or fr-CA.
	private fun getLocale(langCountry: String?): Locale {
		if (Log.isEnabled()) {
			Log.infoFormat("nf_nfgSdk", "getLocale:: langCountry: %s", langCountry)
		}

		var language: String? = null
		var country: String? = null
		var variant: String? = null
		if (langCountry != null) {
			// "es-US" gives language "es" and country "US"; three parts add a variant, and four or
			// more leave all three null.
			val vals = Pattern.compile("-").split(langCountry)
			if (vals.size == 1) {
				language = vals[0]
			} else if (vals.size == 2) {
				language = vals[0]
				country = vals[1]
			} else if (vals.size == 3) {
				language = vals[0]
				country = vals[1]
				variant = vals[2]
			}
		}

		// "zh-TW" becomes language "zh-Hant" with country "TW"; "zh-CN" becomes "zh-Hans".
		if ((language?.equals("zh", ignoreCase = true) == true) ||
			(language?.equals("yue", ignoreCase = true) == true)) {

			// Chinese languages get the Traditional (Hant) script for the countries above,
			// else the Simplified (Hans) script.
			val countryUpper = country!!.uppercase(java.util.Locale.getDefault())
			if (CHINESE_HANT_COUNTRIES.contains(countryUpper)) {
				language += "-Hant"
				if (Log.isEnabled()) {
					Log.info("nf_nfgSdk", "getLocale:: adding: Hant")
				}
			} else {
				language += "-Hans"
				if (Log.isEnabled()) {
					Log.info("nf_nfgSdk", "getLocale:: adding: Hans")
				}
			}
		}

		return Locale(language, country, variant)
	}

	private fun getSourceParams(uri: Uri?): List<String>? {
		if (uri == null) {
			return null
		}
		// getQueryParameters throws for a non-hierarchical URI; any failure is logged and treated
		// as having no source.
		return try {
			uri.getQueryParameters("source")
		} catch (e: Throwable) {
			Log.logThrowable("nf_nfgSdk_deep_link", e, "error retrieving source from deeplink uri")
			null
		}
	}
}
