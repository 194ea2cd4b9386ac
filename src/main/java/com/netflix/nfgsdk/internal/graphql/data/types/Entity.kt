package com.netflix.nfgsdk.internal.graphql.data.types

import w0.c0_2

/** Compiled GraphQL interface `Entity` (implemented by ConsumerCountry and NGPLocalizedString). */
public class Entity {
    public companion object {
      public val alias: c0_2 = c0_2("Entity")
    }
}
