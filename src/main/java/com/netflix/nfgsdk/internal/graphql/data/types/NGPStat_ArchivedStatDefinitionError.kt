/*
 * Holds one companion h0_2 named "NGPStat_ArchivedStatDefinitionError", which
 * NGPStat_SubmitStatValueOutcome lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import w0.h0_2

public class NGPStat_ArchivedStatDefinitionError {
    public companion object {
      public val alias: h0_2 =
          h0_2("NGPStat_ArchivedStatDefinitionError")
    }
}
