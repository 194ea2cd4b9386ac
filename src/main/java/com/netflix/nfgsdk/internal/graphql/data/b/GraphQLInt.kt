/*
 * Exposes one shared v_2 pairing the name "Int", not "GraphQLInt", with "kotlin.Int".
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import w0.v_2

class GraphQLInt {
    companion object {
        val type: v_2 = v_2("Int", "kotlin.Int")
    }
}
