/*
 * Holds one h0_2 named NGPAccessDeniedError; the private field is set when Ref first loads, and
 * get() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import w0.h0_2

/**
 * Compiled GraphQL object type `NGPAccessDeniedError`.
 */
public class NgpAccessDeniedErrorType {
  public companion object Ref {
    private val type: h0_2 = h0_2(
      name = "NGPAccessDeniedError"
    )

    public fun get(): h0_2 = type
  }
}
