/*
 * Exposes one c0_2 value named "UPIHandleError" through the companion field crashType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import w0.*
import w0.c0_2

class UPIHandleError {
    companion object {
        val crashType: c0_2 = c0_2(
            name = "UPIHandleError"
        )
    }
}
