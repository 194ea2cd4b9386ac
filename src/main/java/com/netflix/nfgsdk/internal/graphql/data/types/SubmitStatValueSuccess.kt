/*
 * Holds one h0_2 built from NGPStat_SubmitStatValueSuccess, and type() returns that same instance
 * every time.
 */
package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import w0.h0_2

class SubmitStatValueSuccess {
  companion object {
    private val definition: h0_2 = h0_2("NGPStat_SubmitStatValueSuccess")

    public fun type(): h0_2 = definition
  }
}
