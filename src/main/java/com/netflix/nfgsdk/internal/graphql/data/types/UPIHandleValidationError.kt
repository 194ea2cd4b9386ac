package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleError
import w0.h0_2

public class UPIHandleValidationError {
    public companion object {
      /**
       * This shares ErrorOutcome.type() and UPIHandleError.crashType with the unavailable and moderation
       * errors.
       */
      public val alias: h0_2 =
          h0_2("UPIHandleValidationError", implements =
              listOf(ErrorOutcome.type(),
                      UPIHandleError.crashType))
    }
}
