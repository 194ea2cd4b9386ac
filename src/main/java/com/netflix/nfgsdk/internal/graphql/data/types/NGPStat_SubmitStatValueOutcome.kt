/*
 * Holds one companion o0_2 named "NGPStat_SubmitStatValueOutcome" with three members. The first
 * comes from calling SubmitStatValueSuccess.type() rather than reading an alias field. The third
 * is NGPStat_ArchivedStatDefinitionError.alias from this package, and all three are read once,
 * when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import com.netflix.nfgsdk.internal.graphql.data.type.NGPStat_UnknownStatDefinitionError
import w0.o0_2

public class NGPStat_SubmitStatValueOutcome {
    public companion object {
      /**
       * NGPStat_UnknownStatDefinitionError.statDefinitionError is shared with NGPStat_StatValueOutcome, and only the third member
       * differs.
       */
      public val alias: o0_2 =
          o0_2("NGPStat_SubmitStatValueOutcome",
                SubmitStatValueSuccess.type(),
                NGPStat_UnknownStatDefinitionError.statDefinitionError,
                NGPStat_ArchivedStatDefinitionError.alias)
    }
}
