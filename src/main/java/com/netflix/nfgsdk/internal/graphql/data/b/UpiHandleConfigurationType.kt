/*
 * Holds one h0_2 named UPIHandleConfiguration that lists LocalizedContextType in implements, the
 * same parent NgpAuthenticatedUserType uses; get() returns the instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import w0.h0_2

/**
 * Compiled GraphQL object type `UPIHandleConfiguration`.
 */
public class UpiHandleConfigurationType {
  public companion object Ref {
    private val type: h0_2 = h0_2(
      name = "UPIHandleConfiguration",
      implements = listOf(
        LocalizedContextType.Ref.get()
      )
    )

    public fun get(): h0_2 = type
  }
}
