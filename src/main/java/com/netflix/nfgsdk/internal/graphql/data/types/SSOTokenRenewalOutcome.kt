/*
 * Holds one companion o0_2 named "SSOTokenRenewalOutcome" listing SSOTokenRenewed.alias, then
 * tokenNotRenewedType from the imported data.type class SSOTokenNotRenewed.
 */
package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import com.netflix.nfgsdk.internal.graphql.data.type.SSOTokenNotRenewed
import w0.o0_2

public class SSOTokenRenewalOutcome {
    public companion object {
      public val alias: o0_2 = o0_2("SSOTokenRenewalOutcome",
                SSOTokenRenewed.alias, SSOTokenNotRenewed.tokenNotRenewedType)
    }
}
