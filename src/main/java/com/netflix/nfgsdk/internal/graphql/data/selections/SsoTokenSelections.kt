/*
 * Selects only the scalar createSSOToken field, a GraphQLString wrapped in n_2.b. It takes no
 * arguments and nests no fields, so selections is a single-element list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import w0.*
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import w0.l_2
import w0.n_2
import w0.r_2

/** Compiled selection set of the createSSOToken operation. */
object SsoTokenSelections {
    private val createSsoToken: List<r_2> = listOf(
        CompiledField.Builder("createSSOToken", n_2.b(GraphQLString.Companion.type)).b(),
    )

    @JvmStatic
    val selections: List<r_2> = createSsoToken
}
