/*
 * Models one account: an owner GUID plus its profiles. The constructor turns the GraphQL profile
 * fragments into UserProfile objects through AccountHelper, then derives the user from the primary
 * profile.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountHelper
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields as AccountFragment

class AccountData(
    val ownerGuid: String,
    private val profiles: List<AccountFragment.Profile>
) {
    val userProfiles: List<UserProfile> = (AccountHelper.toUserProfiles(profiles))
    /**
     * This is null when no profile has isPrimaryProfile set, so toString then prints "user=null".
     */
    val user = primaryProfile()?.let {
        UserImpl(it.profileGuid, it.profileName)
    }

    /**
     * find returns the first match, so if several profiles are flagged primary, the earliest in
     * list order wins.
     */
    fun primaryProfile(): UserProfile? = userProfiles.find { it.isPrimaryProfile }

    override fun toString(): String {
        return buildString {
            append("AccountData{")
            append("ownerGuid='").append(ownerGuid).append('\'')
            append(", user=").append(this@AccountData.user)
            append(", userProfiles=[\n")
            userProfiles.forEach { profile ->
                append(profile).append(",\n")
            }
            append("]}")
        }
    }

}
