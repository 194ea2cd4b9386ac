/*
 * Exposes one shared h0_2 named "NGPPlayer" whose implements list holds Node.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import w0.h0_2

class NGPPlayer {
    companion object {
        val type: h0_2 = h0_2("NGPPlayer",
            implements = listOf(Node.type))
    }
}
