package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import w0.h0_2

public class UPIHandleValidationError {
    public companion object {
      /**
       * This shares BaseError.alias and UPIHandleError.alias with the unavailable and moderation
       * errors.
       */
      public val alias: h0_2 =
          h0_2("UPIHandleValidationError", implements =
              listOf(BaseError.alias,
                      UPIHandleError.alias))
    }
}
