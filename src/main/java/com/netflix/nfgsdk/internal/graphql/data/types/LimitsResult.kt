/*
 * Builds one o0_2 named NGPLimitsResult from two members, the limits type and the limits-exceeded
 * error alias.
 */
package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import com.netflix.nfgsdk.internal.graphql.data.b.NgpLimitsType
import w0.o0_2

class LimitsResult {
  companion object {
    private val definition: o0_2 = o0_2(
        "NGPLimitsResult",
        NgpLimitsType.Ref.get(),
        NGPLimitsExceededError.alias
    )

    public fun type(): o0_2 = definition
  }
}
