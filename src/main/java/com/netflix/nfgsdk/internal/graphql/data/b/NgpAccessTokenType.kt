/*
 * Wraps the name NGPAccessToken in one h0_2 that lives as long as the companion; get() hands back
 * that instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import w0.h0_2

/**
 * Compiled GraphQL object type `NGPAccessToken`.
 */
public class NgpAccessTokenType {
  public companion object Ref {
    private val type: h0_2 = h0_2(
      name = "NGPAccessToken"
    )

    public fun get(): h0_2 = type
  }
}
