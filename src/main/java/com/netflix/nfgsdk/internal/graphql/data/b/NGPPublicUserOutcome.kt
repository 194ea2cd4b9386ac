/*
 * Exposes one shared o0_2 named "NGPPublicUserOutcome" grouping, in order, the NGPPublicUser,
 * NGPPublicUserNotFoundError and NGPPublicUserLookupError descriptors.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import w0.o0_2

class NGPPublicUserOutcome {
    companion object {
        val type: o0_2 = o0_2(
            "NGPPublicUserOutcome",
            NGPPublicUser.type,
            NGPPublicUserNotFoundError.type,
            NGPPublicUserLookupError.type
        )
    }
}
