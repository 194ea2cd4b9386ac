/*
 * Exposes one h0_2 value named "NGPProgress_Snapshot" through the companion field snapshotType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import w0.*
import w0.h0_2

class NGPProgress_Snapshot {
    companion object {
        val snapshotType: h0_2 = h0_2(
            name = "NGPProgress_Snapshot"
        )
    }
}
