/*
 * Holds one h0_2 named RegisterPushConsentResponse, created once and handed back by every get()
 * call.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import w0.h0_2

public class RegisterPushConsentResponseType {
  public companion object Ref {
    private val type: h0_2 = h0_2(
      name = "RegisterPushConsentResponse"
    )

    public fun get(): h0_2 = type
  }
}
