/*
 * Publishes a single v_2 value that pairs the name "Boolean" with the Kotlin type name
 * "kotlin.Boolean".
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import w0.*
import w0.v_2

class GraphQLBoolean {
    companion object {
        val booleanType: v_2 = v_2("Boolean", "kotlin.Boolean")
    }
}
