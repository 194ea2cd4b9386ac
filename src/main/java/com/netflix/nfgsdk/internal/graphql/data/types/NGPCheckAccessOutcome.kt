/*
 * Holds one companion o0_2 named "NGPCheckAccessOutcome", built from AccessType.type, then
 * whatever NgpAccessDeniedErrorType.Ref.get() returns, in that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import w0.o0_2

public class NGPCheckAccessOutcome {
    public companion object {
      public val alias: o0_2 = o0_2("NGPCheckAccessOutcome",
                com.netflix.nfgsdk.internal.graphql.data.type.AccessType.type, com.netflix.nfgsdk.internal.graphql.data.b.NgpAccessDeniedErrorType.Ref.get())
    }
}
