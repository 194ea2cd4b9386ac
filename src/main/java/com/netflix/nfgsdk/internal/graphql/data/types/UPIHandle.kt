/*
 * Holds one companion h0_2 built from the name "UPIHandle".
 */
package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import w0.h0_2

public class UPIHandle {
    public companion object {
      public val alias: h0_2 = h0_2("UPIHandle")
    }
}
