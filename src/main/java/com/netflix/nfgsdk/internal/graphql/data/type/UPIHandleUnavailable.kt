/*
 * Declares one h0_2 value named "UPIHandleUnavailable".
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import w0.*
import com.netflix.nfgsdk.internal.graphql.data.types.ErrorOutcome
import w0.h0_2

class UPIHandleUnavailable {
    companion object {
        /**
         * As with the slot conflict error, the implements list holds the single
         * ErrorOutcome.type() result.
         */
        val unavailableType: h0_2 = h0_2(
            name = "UPIHandleUnavailable",
            implements = listOf(ErrorOutcome.type())
        )
    }
}
