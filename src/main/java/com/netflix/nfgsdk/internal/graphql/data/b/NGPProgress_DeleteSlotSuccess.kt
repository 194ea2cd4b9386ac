/*
 * Exposes one shared h0_2 named "NGPProgress_DeleteSlotSuccess", given no implements list.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import w0.h0_2

class NGPProgress_DeleteSlotSuccess {
    companion object {
        val type: h0_2 = h0_2("NGPProgress_DeleteSlotSuccess")
    }
}
