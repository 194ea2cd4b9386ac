/*
 * Declares the one-field selection for createAutoLoginToken: a GraphQLString wrapped in n_2.b,
 * with no nested fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import w0.*
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import w0.k_2
import w0.l_2
import w0.n_2
import w0.r_2
import w0.t_2

/** Compiled selection set of the createAutoLoginToken operation. */
object AutoLoginSelections {
    private val autoLogin: List<r_2> = listOf(
        CompiledField.Builder("createAutoLoginToken", n_2.b(GraphQLString.Companion.type)).a(
            listOf(
                k_2("scope", t_2("tokenScope"))
            )
        ).b(),
    )

    @JvmStatic
    val selections: List<r_2> = autoLogin
}
