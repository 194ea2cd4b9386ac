/*
 * Holds one v_2 pairing the name String with the Kotlin type kotlin.String.
 */
package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import w0.v_2

class StringType {
  companion object {
    private val definition: v_2 = v_2("String", "kotlin.String")

    public fun type(): v_2 = definition
  }
}
