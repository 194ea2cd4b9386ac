package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import w0.h0_2

public class UPIHandleModerationError {
    public companion object {
      /**
       * BaseError.alias comes before UPIHandleError.alias, matching the two sibling UPIHandle
       * errors.
       */
      public val alias: h0_2 =
          h0_2("UPIHandleModerationError", implements =
              listOf(BaseError.alias,
                      UPIHandleError.alias))
    }
}
