/*
 * Holds one h0_2 built from LoginFailure, and type() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import w0.h0_2

class LoginFailure {
  companion object {
    private val definition: h0_2 = h0_2("LoginFailure")

    public fun type(): h0_2 = definition
  }
}
