/*
 * Holds one h0_2 named NGPLogoutFailure, which NgpLogoutOutcomeType reads through get() as the
 * second member of its union.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import w0.h0_2

/**
 * Compiled GraphQL object type `NGPLogoutFailure`.
 */
public class NgpLogoutFailureType {
  public companion object Ref {
    private val type: h0_2 = h0_2(
      name = "NGPLogoutFailure"
    )

    public fun get(): h0_2 = type
  }
}
