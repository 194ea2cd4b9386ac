/*
 * Exposes one shared h0_2 named "NGPSSOLoginSuccess", given no implements list.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import w0.h0_2

class NGPSSOLoginSuccess {
    companion object {
        val type: h0_2 = h0_2("NGPSSOLoginSuccess")
    }
}
