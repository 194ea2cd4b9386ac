package com.netflix.nfgsdk.internal.graphql.data.types

import w0.c0_2

/** Compiled GraphQL interface `LocalizedValue` (implemented by NGPLocalizedString). */
public class LocalizedValue {
    public companion object {
      public val alias: c0_2 = c0_2("LocalizedValue")
    }
}
