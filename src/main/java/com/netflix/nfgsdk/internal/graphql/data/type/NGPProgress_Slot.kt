/*
 * Exposes one h0_2 value named "NGPProgress_Slot", which the fetch and save outcome values
 * reference.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import w0.*
import w0.h0_2

class NGPProgress_Slot {
    companion object {
        val slotType: h0_2 = h0_2(
            name = "NGPProgress_Slot"
        )
    }
}
