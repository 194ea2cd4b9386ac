/*
 * Holds one c0_2 rather than an h0_2, built from ErrorOutcome.
 */
package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import w0.c0_2

class ErrorOutcome {
  companion object {
    private val definition: c0_2 = c0_2("ErrorOutcome")

    public fun type(): c0_2 = definition
  }
}
