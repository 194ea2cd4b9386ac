/*
 * Describes the fields requested for a profile switch as one static, read-only selection list
 * built once when the object is first used. The request needs two variables, $profileAccessPin and
 * $profileGuid. The outer __typename decides which of two fragments applies. A success carries the
 * access token, the profile's id and loggingId, and the authenticated user's id. A failure carries
 * a reason and a localized string value. Callers read the result by checking __typename first and
 * then the matching fragment's fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import w0.*
import com.netflix.nfgsdk.internal.graphql.data.type.AccessToken
import com.netflix.nfgsdk.internal.graphql.data.type.AuthenticatedUser
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.Profile
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileSwitchFailureReason
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileSwitchResult
import w0.k_2
import w0.l_2
import w0.m_2
import w0.n_2
import w0.r_2
import w0.t_2

/**
 * GraphQL selection for `ngpProfileSwitch`:
 *
 * ```
 * ngpProfileSwitch(profileAccessPin: $profileAccessPin, targetProfileGuid: $profileGuid) {
 *   __typename
 *   ... on NGPProfileSwitchSuccess {
 *     accessToken { token }
 *     ngpProfile { id loggingId }
 *     ngpAuthenticatedUser { id }
 *   }
 *   ... on NGPProfileSwitchFailure {
 *     reason localizedString { value }
 *   }
 * }
 * ```
 */
object ProfileSwitchSelection {

    /**
     * The targetProfileGuid argument reads the $profileGuid variable, so callers must pass
     * profileGuid, not targetProfileGuid, while profileAccessPin keeps the same name on both
     * sides. Each fragment's type condition lists only its own type name. A response whose
     * __typename is NGPProfileSwitchFailure therefore yields reason and localizedString.value but
     * no accessToken or ngpProfile. A __typename matching neither fragment yields only __typename.
     * Unlike the SSO login failure, the value field here takes no locale argument.
     */
    @JvmStatic
    val selections: List<r_2> = listOf(
        CompiledField.Builder("ngpProfileSwitch", ProfileSwitchResult.type)
            .a(listOf(
                k_2("profileAccessPin", t_2("profileAccessPin")),
                k_2("targetProfileGuid", t_2("profileGuid")),
            ))
            .c(listOf(
                CompiledField.Builder("__typename", n_2.b(GraphQLString.type)).b(),
                CompiledFragment.Builder("NGPProfileSwitchSuccess", listOf("NGPProfileSwitchSuccess"))
                    .b(listOf(
                        CompiledField.Builder("accessToken", n_2.b(AccessToken.type))
                            .c(listOf(
                                 CompiledField.Builder("token", n_2.b(GraphQLString.type)).b(),
                            ))
                            .b(),
                        CompiledField.Builder("ngpProfile", n_2.b(Profile.profile))
                            .c(listOf(
                                CompiledField.Builder("id", n_2.b(GraphQLID.type)).b(),
                                CompiledField.Builder("loggingId", n_2.b(GraphQLString.type)).b(),
                            ))
                            .b(),
                        CompiledField.Builder("ngpAuthenticatedUser", AuthenticatedUser.type)
                            .c(listOf(
                                CompiledField.Builder("id", n_2.b(GraphQLID.type)).b(),
                            ))
                            .b(),
                    ))
                    .a(),
                CompiledFragment.Builder("NGPProfileSwitchFailure", listOf("NGPProfileSwitchFailure"))
                    .b(listOf(
                        CompiledField.Builder("reason", n_2.b(ProfileSwitchFailureReason.type)).b(),
                        CompiledField.Builder("localizedString", LocalizedString.type)
                            .c(listOf(
                                CompiledField.Builder("value", GraphQLString.type).b(),
                            ))
                            .b(),
                    ))
                    .a(),
            ))
            .b(),
    )
}
