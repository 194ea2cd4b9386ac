/*
 * Describes, as a fixed tree of Apollo compiled selections, what the ngpCheckAccess operation asks
 * for, with one public root list and private lists for the inner levels. Each private list is
 * passed to the builder of the field or fragment above it. Read from selections down,
 * ngpCheckAccess branches on __typename into NGPAccess or NGPAccessDeniedError, and the limits
 * field of NGPAccess branches again into NGPLimits or NGPLimitsExceededError. Object properties
 * initialize from top to bottom, so every list must stay declared above any list that uses it, or
 * the outer list would capture null.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import w0.*
import com.netflix.nfgsdk.internal.graphql.data.type.AccessDeniedAction
import com.netflix.nfgsdk.internal.graphql.data.type.AccessToken
import com.netflix.nfgsdk.internal.graphql.data.type.CheckAccessResult
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LimitsExceededReason
import com.netflix.nfgsdk.internal.graphql.data.types.LimitsResult
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString

import w0.k_2
import w0.l_2
import w0.m_2
import w0.n_2
import w0.r_2
import w0.t_2

object CheckAccessSelections {

    private val __tokenFields: List<r_2> = listOf(
        CompiledField.Builder("token", n_2.b(GraphQLString.type)).b()
    )

    private val __ngpTokenFields: List<r_2> = listOf(
        CompiledField.Builder("ngpToken", n_2.b(GraphQLString.type)).b()
    )

    /**
     * Holds the same single field as __actionValueFields: both select value from a
     * LocalizedString, one for the limits reason and one for the denied action.
     */
    private val __valueFields: List<r_2> = listOf(
        CompiledField.Builder("value", GraphQLString.type).b()
    )

    private val __reasonFields: List<r_2> = listOf(
        CompiledField.Builder("reason", LimitsExceededReason.type).b(),
        CompiledField.Builder("localizedString", LocalizedString.type).c(__valueFields).b()
    )

    /**
     * Selecting __typename beside the two fragments lets the response show whether NGPLimits or
     * NGPLimitsExceededError came back.
     */
    private val __limitTypeFragments: List<r_2> = listOf(
        CompiledField.Builder("__typename", n_2.b(GraphQLString.type)).b(),
        CompiledFragment.Builder("NGPLimits", listOf("NGPLimits")).b(__ngpTokenFields).a(),
        CompiledFragment.Builder("NGPLimitsExceededError", listOf("NGPLimitsExceededError")).b(__reasonFields).a()
    )

    private val __limitsFields: List<r_2> = listOf(
        CompiledField.Builder("renewedAccessToken", AccessToken.type).c(__tokenFields).b(),
        CompiledField.Builder("limits", n_2.b(LimitsResult.type())).c(__limitTypeFragments).b()
    )

    private val __actionValueFields: List<r_2> = listOf(
        CompiledField.Builder("value", GraphQLString.type).b()
    )

    private val __actionFields: List<r_2> = listOf(
        CompiledField.Builder("action", n_2.b(AccessDeniedAction.type)).b(),
        CompiledField.Builder("localizedString", LocalizedString.type).c(__actionValueFields).b()
    )

    /**
     * This is the top branch point: an allowed check reaches renewedAccessToken and limits, and a
     * denied one reaches action and its localized text.
     */
    private val __accessPayloadTypeFragments: List<r_2> = listOf(
        CompiledField.Builder("__typename", n_2.b(GraphQLString.type)).b(),
        CompiledFragment.Builder("NGPAccess", listOf("NGPAccess")).b(__limitsFields).a(),
        CompiledFragment.Builder("NGPAccessDeniedError", listOf("NGPAccessDeniedError")).b(__actionFields).a()
    )

    // ngpCheckAccess resolves to NGPAccess or NGPAccessDeniedError; its ngpPlayToken argument takes the ngpToken variable
    val selections: List<r_2> = listOf(
        CompiledField.Builder(
            "ngpCheckAccess", CheckAccessResult.type
        )
            .a(
                listOf(
                    k_2(
                        "gamerAccessToken",
                        t_2("gamerAccessToken")
                    ),
                    k_2(
                        "ngpPlayToken",
                        t_2("ngpToken")
                    )
                )
            )
            .c(__accessPayloadTypeFragments)
            .b()
    )
}
