/*
 * Holds one h0_2 named NGPProfile, built once when Ref loads; get() returns it with no further
 * work.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import w0.h0_2

/**
 * Compiled GraphQL object type `NGPProfile`.
 */
public class NgpProfileType {
  public companion object Ref {
    private val type: h0_2 = h0_2(
      name = "NGPProfile"
    )

    public fun get(): h0_2 = type
  }
}
