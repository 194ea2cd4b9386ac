/*
 * Holds one c0_2 named LocalizedString, built once with the companion and returned by get().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import w0.c0_2

/**
 * Compiled GraphQL type `LocalizedString`.
 */
public class LocalizedStringType {
  public companion object Ref {
    private val type: c0_2 = c0_2("LocalizedString")

    public fun get(): c0_2 = type
  }
}
