/*
 * Holds one companion h0_2 named "UPIHandleUnavailableError" whose implements list is
 * ErrorOutcome.type(), then crashType from the imported data.type class UPIHandleError.
 */
package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleError
import w0.h0_2

public class UPIHandleUnavailableError {
    public companion object {
      public val alias: h0_2 =
          h0_2("UPIHandleUnavailableError", implements =
              listOf(ErrorOutcome.type(),
                      UPIHandleError.crashType))
    }
}
