/*
 * Holds an account's ownerGuid and its profiles, each pairing a __typename with ProfileFields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class AccountFields(val ownerGuid: String, val profiles: List<Profile>) {
    data class Profile(
        val __typename: String,
        val profileFields: ProfileFields
    )
}
