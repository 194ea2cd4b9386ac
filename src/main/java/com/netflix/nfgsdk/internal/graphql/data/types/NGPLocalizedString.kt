/*
 * Holds one companion h0_2 named "NGPLocalizedString" whose implements list holds
 * LocalizedValue.alias, then Entity.alias.
 */
package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import w0.h0_2

public class NGPLocalizedString {
    public companion object {
      public val alias: h0_2 = h0_2("NGPLocalizedString", implements =
              listOf(LocalizedValue.alias,
                      Entity.alias))
    }
}
