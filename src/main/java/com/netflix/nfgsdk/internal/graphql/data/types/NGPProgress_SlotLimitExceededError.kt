package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import w0.h0_2

public class NGPProgress_SlotLimitExceededError {
    public companion object {
      /**
       * This lists only ErrorOutcome.type(), while the UPIHandle errors add UPIHandleError.alias too.
       */
      public val alias: h0_2 =
          h0_2("NGPProgress_SlotLimitExceededError", implements =
              listOf(ErrorOutcome.type()))
    }
}
