/*
 * Exposes one shared h0_2 named "NGPPublicUser" whose implements list holds Node.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import w0.h0_2

class NGPPublicUser {
    companion object {
        val type: h0_2 = h0_2("NGPPublicUser",
            implements = listOf(Node.type))
    }
}
