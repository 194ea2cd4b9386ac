/*
 * Holds one h0_2 named LoginSuccess, which LoginOutcomeType reads through get() as the first
 * member of its union.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import w0.h0_2

/**
 * Compiled GraphQL object type `LoginSuccess`.
 */
public class LoginSuccessType {
  public companion object Ref {
    private val type: h0_2 = h0_2(
      name = "LoginSuccess"
    )

    public fun get(): h0_2 = type
  }
}
