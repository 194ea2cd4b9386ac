/*
 * Declares one h0_2 value named "NGPProgress_SlotConflictError", which the save outcome lists
 * among its members.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import w0.*
import com.netflix.nfgsdk.internal.graphql.data.types.ErrorOutcome
import w0.h0_2

class NGPProgress_SlotConflictError {
    companion object {
        /**
         * The implements list holds the single result of ErrorOutcome.type().
         */
        val conflictType: h0_2 = h0_2(
            name = "NGPProgress_SlotConflictError",
            implements = listOf(ErrorOutcome.type())
        )
    }
}
