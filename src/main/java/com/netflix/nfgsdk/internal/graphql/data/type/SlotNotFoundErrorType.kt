package com.netflix.nfgsdk.internal.graphql.data.type

import w0.*
import com.netflix.nfgsdk.internal.graphql.data.types.ErrorOutcome
import w0.h0_2

/**
 * Reading ErrorOutcome.type() initialises that companion before this one completes.
 */
public class SlotNotFoundErrorType {
    public companion object {
    	// Original type name in graphql: NGPProgress_SlotNotFoundError
        public val type: h0_2 = h0_2("NGPProgress_SlotNotFoundError", emptyList(), listOf(
        		ErrorOutcome.type(),
       	))
    }
}
