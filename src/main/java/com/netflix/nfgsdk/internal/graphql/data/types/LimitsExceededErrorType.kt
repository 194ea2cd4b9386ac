/*
 * Maps the limits-exceeded reason strings to enum constants. Its companion returns one x_2 named
 * NGPLimitsExceededErrorType from type().
 */
package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import w0.x_2

enum class LimitsExceededErrorType(
  public val rawValue: String,
) {
  ONLINE_SLOTS_EXCEEDED("ONLINE_SLOTS_EXCEEDED"),
  TOKENS_EXCEEDED("TOKENS_EXCEEDED"),
  NO_SLOTS_AVAILABLE("NO_SLOTS_AVAILABLE"),
  /**
   * fromRawValue returns this constant for any string that no other entry matches, for example
   * "QUOTA_EXCEEDED".
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    private val definition: x_2 = x_2("NGPLimitsExceededErrorType")

    public fun type(): x_2 = definition

    // Values that match no entry map to UNKNOWN__.
    public fun fromRawValue(rawValue: String): LimitsExceededErrorType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
