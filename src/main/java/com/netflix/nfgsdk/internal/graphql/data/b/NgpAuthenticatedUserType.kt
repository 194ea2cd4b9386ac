/*
 * Holds one h0_2 named NGPAuthenticatedUser that lists LocalizedContextType in implements; get()
 * returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import w0.h0_2

/**
 * Compiled GraphQL object type `NGPAuthenticatedUser`.
 */
public class NgpAuthenticatedUserType {
  public companion object Ref {
    /**
     * Calling LocalizedContextType.Ref.get() here makes that companion initialise before this
     * field is set.
     */
    private val type: h0_2 = h0_2(
      name = "NGPAuthenticatedUser",
      implements = listOf(
        LocalizedContextType.Ref.get()
      )
    )

    public fun get(): h0_2 = type
  }
}
