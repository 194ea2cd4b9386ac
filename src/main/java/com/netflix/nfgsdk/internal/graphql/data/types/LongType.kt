/*
 * Holds one v_2 pairing the name Long with kotlin.Any, not kotlin.Long.
 */
package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import w0.v_2

class LongType {
  companion object {
    private val definition: v_2 = v_2("Long", "kotlin.Any")

    public fun type(): v_2 = definition
  }
}
