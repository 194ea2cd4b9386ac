/*
 * Exposes one shared v_2 pairing the name "DateTime" with "kotlin.Any".
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import w0.v_2

class DateTime {
    companion object {
        val type: v_2 = v_2("DateTime", "kotlin.Any")
    }
}
