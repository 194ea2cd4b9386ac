/*
 * Exposes one h0_2 value named "NGPStat_UnknownStatDefinitionError" through the companion field
 * statDefinitionError.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import w0.*
import w0.h0_2

class NGPStat_UnknownStatDefinitionError {
    companion object {
        val statDefinitionError: h0_2 = h0_2(
            name = "NGPStat_UnknownStatDefinitionError"
        )
    }
}
