/*
 * Exposes one shared h0_2 named "NGPPublicUserNotFoundError"; its implements list holds the result
 * of calling ErrorOutcome.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import com.netflix.nfgsdk.internal.graphql.data.types.ErrorOutcome
import w0.h0_2

class NGPPublicUserNotFoundError {
    companion object {
        val type: h0_2 = h0_2("NGPPublicUserNotFoundError",
            implements = listOf(ErrorOutcome.type()))
    }
}
