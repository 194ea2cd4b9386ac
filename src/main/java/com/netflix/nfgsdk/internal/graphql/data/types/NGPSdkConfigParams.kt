/*
 * Data class wrapping a single androidParams of type k0_2<AndroidParams>, set to k0_2.a_2 when the
 * caller omits it.
 */
package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import w0.k0_2
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAndroidSdkConfigParams as AndroidParams

public data class NGPSdkConfigParams(
  public val androidParams: k0_2<AndroidParams> = k0_2.a_2,
)
