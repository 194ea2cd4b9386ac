/*
 * Holds one h0_2 named NGPProgress_ValidationError that lists ErrorOutcome's type in implements;
 * get() returns that single instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import com.netflix.nfgsdk.internal.graphql.data.types.ErrorOutcome
import w0.h0_2

/**
 * Compiled GraphQL object type `NGPProgress_ValidationError`.
 */
public class NgpProgressValidationErrorType {
  public companion object Ref {
    /**
     * ErrorOutcome.type() runs while this field is initialised, so its result is captured once
     * here.
     */
    private val type: h0_2 = h0_2(
      name = "NGPProgress_ValidationError",
      implements = listOf(
        ErrorOutcome.type()
      )
    )

    public fun get(): h0_2 = type
  }
}
