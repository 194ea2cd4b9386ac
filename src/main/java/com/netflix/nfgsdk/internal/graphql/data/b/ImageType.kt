package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import w0.h0_2

/**
 * Compiled GraphQL object type `Image`.
 */
public class ImageType {
  public companion object Ref {
    /**
     * Built once on first access to Ref; get() returns this same instance.
     */
    private val type: h0_2 = h0_2(name = "Image")

    public fun get(): h0_2 = type
  }
}
