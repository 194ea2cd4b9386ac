package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import w0.h0_2

public class UPIHandleUnavailableError {
    public companion object {
      /**
       * This has the same implements list, in the same order, as the moderation and validation
       * errors.
       */
      public val alias: h0_2 =
          h0_2("UPIHandleUnavailableError", implements =
              listOf(BaseError.alias,
                      UPIHandleError.alias))
    }
}
