/*
 * Exposes one h0_2 value named "NGPSSOLoginFailure" through the companion field
 * ssoLoginFailureType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import w0.*
import w0.h0_2

class NGPSSOLoginFailure {
    companion object {
        val ssoLoginFailureType: h0_2 = h0_2(
            name = "NGPSSOLoginFailure"
        )
    }
}
