package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import w0.o0_2

public class NGPStat_SubmitStatValueOutcome {
    public companion object {
      /**
       * StatError.alias is shared with NGPStat_StatValueOutcome, and only the third member
       * differs.
       */
      public val alias: o0_2 =
          o0_2("NGPStat_SubmitStatValueOutcome",
                SubmitStatValueSuccess.alias,
                StatError.alias,
                NGPStat_ArchivedStatDefinitionError.alias)
    }
}
