/*
 * Converts GraphQL account fragments into AccountData and UserProfileData. It also logs the
 * resulting account text with each profile's access token masked.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileData
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields as AccountFragment

object AccountHelper {
    /**
     * Each fragment profile's profileFields becomes one UserProfileData, keeping list order and
     * size.
     */
    @JvmStatic
    fun toUserProfiles(profiles: List<AccountFragment.Profile>): List<UserProfile> =
        profiles.map { profile ->
            UserProfileData(profile.profileFields)
        }

    /**
     * The regex expects compact JSON with no space after the colon, as JSONObject.toString
     * produces. For example, "gamerAccessToken":"abc" is logged as "gamerAccessToken":"***".
     */
    @JvmStatic
    fun toAccountData(account: AccountFragment) =
        AccountData(
            ownerGuid = account.ownerGuid,
            profiles = account.profiles
        ).also {
            // access tokens of the profiles are masked in the logged text
            Log.d(
                "AccountHelper",
                "toAccountData:: " + it.toString()
                    .replace(Regex("\"gamerAccessToken\":\"[^\"]*\""), "\"gamerAccessToken\":\"***\"")
            )
        }
}
