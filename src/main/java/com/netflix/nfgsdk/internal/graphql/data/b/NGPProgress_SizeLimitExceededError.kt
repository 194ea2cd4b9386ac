/*
 * Exposes one shared h0_2 named "NGPProgress_SizeLimitExceededError"; its implements list holds
 * the result of calling ErrorOutcome.type(), not a stored property.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import com.netflix.nfgsdk.internal.graphql.data.types.ErrorOutcome
import w0.h0_2

class NGPProgress_SizeLimitExceededError {
    companion object {
        val type: h0_2 = h0_2("NGPProgress_SizeLimitExceededError",
            implements = listOf(ErrorOutcome.type()))
    }
}
