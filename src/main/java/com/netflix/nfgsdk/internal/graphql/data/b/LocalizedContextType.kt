package com.netflix.nfgsdk.internal.graphql.data.b

import w0.c0_2

/** Compiled GraphQL interface `LocalizedContext` (implemented by NGPAuthenticatedUser and UPIHandleConfiguration). */
public class LocalizedContextType {
  public companion object Ref {
    private val type: c0_2 = c0_2("LocalizedContext")

    public fun get(): c0_2 = type
  }
}
