package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleError
import w0.h0_2

public class UPIHandleModerationError {
    public companion object {
      /**
       * ErrorOutcome.type() comes before UPIHandleError.crashType, matching the two sibling UPIHandle
       * errors.
       */
      public val alias: h0_2 =
          h0_2("UPIHandleModerationError", implements =
              listOf(ErrorOutcome.type(),
                      UPIHandleError.crashType))
    }
}
