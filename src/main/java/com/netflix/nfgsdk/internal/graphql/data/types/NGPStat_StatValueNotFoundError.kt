/*
 * Holds one companion h0_2 named "NGPStat_StatValueNotFoundError", listed by
 * NGPStat_StatValueOutcome.
 */
package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import w0.h0_2

public class NGPStat_StatValueNotFoundError {
    public companion object {
      public val alias: h0_2 =
          h0_2("NGPStat_StatValueNotFoundError")
    }
}
