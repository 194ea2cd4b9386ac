/*
 * Holds one h0_2 named Mutation, created once and returned unchanged by get().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import w0.h0_2

public class MutationType {
  public companion object Ref {
    private val type: h0_2 = h0_2(
      name = "Mutation"
    )

    public fun get(): h0_2 = type
  }
}
