package com.netflix.nfgsdk.internal.graphql.data.types

import w0.x_2

/**
 * The scope of an auto-login token (createAutoLoginToken's `scope`). UNKNOWN__ stands for raw values that
 * match no other constant.
 */
public enum class TokenScope(
  public val rawValue: String,
) {
  ACCOUNT_LITE_SESSION_TRANSFER("ACCOUNT_LITE_SESSION_TRANSFER"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: x_2 = x_2("TokenScope")

    public fun fromRawValue(rawValue: String): TokenScope =
      values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
