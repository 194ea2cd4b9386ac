/*
 * Exposes one shared h0_2 named "UPIHandleAvailable", given no implements list.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import w0.h0_2

class UPIHandleAvailable {
    companion object {
        val type: h0_2 = h0_2("UPIHandleAvailable")
    }
}
