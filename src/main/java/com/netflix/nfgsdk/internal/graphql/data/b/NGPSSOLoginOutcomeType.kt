/*
 * Exposes one shared o0_2 named "NGPSSOLoginOutcome", unlike the class name, combining
 * NGPSSOLoginSuccess.type with NGPSSOLoginFailure.ssoLoginFailureType.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSSOLoginFailure
import w0.o0_2

class NGPSSOLoginOutcomeType {
    companion object {
        val type: o0_2 = o0_2("NGPSSOLoginOutcome", NGPSSOLoginSuccess.type,
            NGPSSOLoginFailure.ssoLoginFailureType)
    }
}
