/*
 * Holds one h0_2 named NGPLimits, created on first use of Ref; each get() returns that same
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import w0.h0_2

/**
 * Compiled GraphQL object type `NGPLimits`.
 */
public class NgpLimitsType {
  public companion object Ref {
    private val type: h0_2 = h0_2(
      name = "NGPLimits"
    )

    public fun get(): h0_2 = type
  }
}
