/*
 * Holds one h0_2 built from DirectDownload, which has no NGP prefix, and returns it from type().
 */
package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import w0.h0_2

class DirectDownload {
  companion object {
    private val definition: h0_2 = h0_2("DirectDownload")

    public fun type(): h0_2 = definition
  }
}
