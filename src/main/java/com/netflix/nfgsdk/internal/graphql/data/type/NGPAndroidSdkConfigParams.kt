/*
 * Bundles device details such as memory, model, OS API level and chipset for SDK config
 * parameters.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import w0.*
import w0.k0_2

/**
 * All eight fields default to k0_2.a_2.b; callers name only those they set.
 */
public data class NGPAndroidSdkConfigParams(
  public val memoryInMB: k0_2<Int?> = k0_2.a_2.b,
  public val manufacturer: k0_2<String?> = k0_2.a_2.b,
  public val modelName: k0_2<String?> = k0_2.a_2.b,
  public val osApi: k0_2<Int?> = k0_2.a_2.b,
  public val chipset: k0_2<String?> = k0_2.a_2.b,
  public val chipsetHardware: k0_2<String?> = k0_2.a_2.b,
  public val formFactor: k0_2<String?> = k0_2.a_2.b,
  public val nrdpDeviceModel: k0_2<String?> = k0_2.a_2.b
)
