/*
 * Holds one user profile and converts it between a GraphQL profile fragment, a JSONObject and a
 * JSON string. The fragment constructor fills fields from the server response, with missing flags
 * defaulting to false. toString writes JSON using the same keys the JSONObject constructor reads,
 * so its output parses back into an equivalent object, except that empty optional strings are left
 * out and come back as null. Most properties have private setters. After construction, only
 * loggingId, the two gamer fields, fullHandle, handleConfiguration and ucid can be changed from
 * outside.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields as ProfileFragment
import org.json.JSONException
import org.json.JSONObject

class UserProfileData : UserProfile {
    /**
     * guid and name stay null unless a constructor supplies them; because profileGuid and
     * profileName use !!, reading either one while it is null throws NullPointerException.
     */
    private var guid: String? = null

    private var name: String? = null

    /**
     * Get profile GUID.
     *
     * @return profile GUID
     */
    override val profileGuid: String
        get() = guid!!

    /**
     * Get profile name.
     *
     * @return profile name
     */
    override val profileName: String
        get() = name!!

    /**
     * Is profile PIN locked?
     *
     * @return true if profile is PIN locked, false otherwise
     */
    override var isProfilePinLocked: Boolean = false
        get() = field
        private set

    /**
     * Is primary profile?
     *
     * @return true if this is primary profile, false otherwise
     */
    override var isPrimaryProfile: Boolean = false
        get() = field
        private set

    /**
     * @return true if profile is kids profile
     */
    override var isKidsProfile: Boolean = false
        get() = field
        private set

    /**
     * @return primary language of profile
     */
    override var primaryLanguage: String? = null
        get() = field
        private set

    /**
     * @return user's avatar url
     */
    override var avatarUrl: String? = null
        get() = field
        private set

    /**
     * The fragment constructor never sets loggingId, gamerAccessToken or gamerProfileId; they come
     * only from the JSONObject constructor or from callers assigning them afterwards.
     */
    override var loggingId: String? = null
        get() = field

    override var gamerAccessToken: String? = null
        get() = field
    override var gamerProfileId: String? = null
        get() = field
    /**
     * @return full handle of user's profile
     */

    override var fullHandle: String? = null

    /**
     * @return configuration which details out rules for handle selection
     */

    override var handleConfiguration: HandleConfiguration? = null

    /**
     * @return user's ucid
     */

    override var ucid: String? = null


    /**
     * Optional strings are written only when non-null and non-empty, while the three booleans,
     * guid and name are always written.
     */
    override fun toString(): String {
        val user = JSONObject()
        try {
            user.put("guid", profileGuid)
            if (StringUtils.isNotNullOrEmpty(gamerProfileId)) {
                user.put("profileGamingId", gamerProfileId)
            }
            if (StringUtils.isNotNullOrEmpty(loggingId)) {
                user.put("profileLoggingId", loggingId)
            }
            if (StringUtils.isNotNullOrEmpty(gamerAccessToken)) {
                user.put("gamerAccessToken", gamerAccessToken)
            }
            user.put("name", profileName)
            user.put("isPrimary", this.isPrimaryProfile)
            user.put("isPinLocked", this.isProfilePinLocked)
            user.put("isKids", this.isKidsProfile)
            if (StringUtils.isNotNullOrEmpty(primaryLanguage)) {
                user.put("primaryLanguage", primaryLanguage)
            }
            if (StringUtils.isNotNullOrEmpty(avatarUrl)) {
                val avatar = JSONObject()
                user.put("avatar", avatar)
                avatar.put("url", avatarUrl)
            }
            if (StringUtils.isNotNullOrEmpty(fullHandle)) {
                user.put("fullHandle", fullHandle)
            }
            // ucid is written whenever it is non-null, so an empty ucid is kept, unlike the other
            // optional strings.
            if (ucid != null) {
                user.put("ucid", ucid)
            }
            // These four key names are the ones the JSONObject constructor reads back into a
            // HandleConfiguration.
            handleConfiguration?.let {
                val handleJson = JSONObject().apply {
                    put("minHandleLength", it.minLength)
                    put("maxHandleLength", it.maxLength)
                    put("handlePattern", it.pattern)
                    put("isHandleRequired", it.isHandleRequired)
                }
                user.put("handleConfiguration", handleJson)
            }
        } catch (e: JSONException) {
            // If a put fails, the keys added before it remain, and that partial object is still
            // logged and returned.
            Log.d("UserProfile", e, "failed in json string")
        }
        // the access token is left out of the logged copy
        val loggedUser = JSONObject(user.toString()).apply { remove("gamerAccessToken") }
        Log.d("UserProfile", "user string=$loggedUser")
        // The returned string still contains gamerAccessToken when one is set; AccountHelper masks
        // it with a regex before logging AccountData text built from it.
        return user.toString()
    }

    /**
     * A null flag in the fragment becomes false. For example, isKids = null gives isKidsProfile =
     * false. The fragment's isAccountOwner is what sets isPrimaryProfile.
     */
    constructor(profile: ProfileFragment) {
        guid = profile.guid
        name = profile.name
        isProfilePinLocked = profile.isPinLocked ?: false
        isPrimaryProfile = profile.isAccountOwner ?: false
        isKidsProfile = profile.isKids ?: false
        primaryLanguage = profile.primaryLanguage
        avatarUrl = profile.avatar?.url
        fullHandle = profile.publicIdentity?.handle?.fullHandle
        // Any null link in this safe-call chain yields a null config, which leaves
        // handleConfiguration null.
        val config = profile.publicIdentityConfiguration?.onUPIConfiguration?.handleConfiguration?.onUPIHandleConfiguration
        // only a complete configuration is taken over
        if (config?.handleMinLength != null && config.handleMaxLength != null && config.handlePattern != null) {
            handleConfiguration = HandleConfiguration(
                config.handleMinLength,
                config.handleMaxLength,
                config.handlePattern,
                config.isHandleRequired
            )
        }
    }


    /**
     * isNull is true both for a missing key and for an explicit JSON null, so either case gives
     * the default. A JSONException from a wrongly typed value is caught and logged. Fields
     * assigned before the failure keep their values, and every later field keeps its default.
     */
    constructor(json: JSONObject) {
        try {
            guid = if (!json.isNull("guid")) json.getString("guid") else null
            name = if (!json.isNull("name")) json.getString("name") else null
            isPrimaryProfile = if (!json.isNull("isPrimary")) json.getBoolean("isPrimary") else false
            isProfilePinLocked =
                if (!json.isNull("isPinLocked")) json.getBoolean("isPinLocked") else false
            isKidsProfile = if (!json.isNull("isKids")) json.getBoolean("isKids") else false
            // The avatar is nested as {"avatar":{"url":...}}, which mirrors the shape toString
            // writes.
            val avatar = if (!json.isNull("avatar")) json.getJSONObject("avatar") else null
            if (avatar != null) {
                avatarUrl = if (!avatar.isNull("url")) avatar.getString("url") else null
            }
            gamerProfileId =
                if (!json.isNull("profileGamingId")) json.getString("profileGamingId") else null
            gamerAccessToken =
                if (!json.isNull("gamerAccessToken")) json.getString("gamerAccessToken") else null
            loggingId =
                if (!json.isNull("profileLoggingId")) json.getString("profileLoggingId") else null
            primaryLanguage =
                if (!json.isNull("primaryLanguage")) json.getString("primaryLanguage") else null
            fullHandle = if (!json.isNull("fullHandle")) json.getString("fullHandle") else null
            ucid = if (!json.isNull("ucid")) json.getString("ucid") else null
            val config =
                if (!json.isNull("handleConfiguration")) json.getJSONObject("handleConfiguration") else null
            if (config != null) {
                // A missing minHandleLength or maxHandleLength becomes -1, and a missing
                // isHandleRequired becomes false.
                val minHandleLength =
                    if (config.isNull("minHandleLength")) -1 else config.getInt("minHandleLength")
                val maxHandleLength =
                    if (config.isNull("maxHandleLength")) -1 else config.getInt("maxHandleLength")
                val handlePattern =
                    if (config.isNull("handlePattern")) null else config.getString("handlePattern")
                val isHandleRequired = if (config.isNull("isHandleRequired")) false else config
                    .getBoolean("isHandleRequired")
                this.handleConfiguration = HandleConfiguration(
                    minHandleLength,
                    maxHandleLength,
                    handlePattern!!,
                    isHandleRequired
                )
            }
        } catch (e: JSONException) {
            Log.e("UserProfile", e, "Failed to extract data")
        }
    }
}
