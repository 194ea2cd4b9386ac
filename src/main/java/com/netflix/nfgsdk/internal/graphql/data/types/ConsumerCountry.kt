/*
 * Holds one companion h0_2 named "ConsumerCountry" whose implements list contains only
 * Entity.alias.
 */
package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import w0.h0_2

public class ConsumerCountry {
    public companion object {
      public val alias: h0_2 = h0_2("ConsumerCountry", implements =
              listOf(Entity.alias))
    }
}
