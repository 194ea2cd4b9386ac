package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import com.netflix.nfgsdk.internal.graphql.data.types.LogoutSuccess
import w0.o0_2

/**
 * Compiled GraphQL union type `NGPLogoutOutcome`, covering logout success and failure.
 */
public class NgpLogoutOutcomeType {
  public companion object Ref {
    /**
     * Referencing both member companions here initializes them before this union is built.
     */
    private val type: o0_2 = o0_2(
      "NGPLogoutOutcome",
      LogoutSuccess.type(),
      NgpLogoutFailureType.Ref.get()
    )

    public fun get(): o0_2 = type
  }
}
