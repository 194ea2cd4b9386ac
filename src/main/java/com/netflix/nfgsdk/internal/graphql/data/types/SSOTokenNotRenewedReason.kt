package com.netflix.nfgsdk.internal.graphql.data.types

import w0.x_2

/**
 * Why renewSSOToken did not renew the token (NetflixStatusMapper.fromSsoTokenReason reads the raw value).
 * UNKNOWN__ stands for raw values that match no other constant.
 */
public enum class SSOTokenNotRenewedReason(
  public val rawValue: String,
) {
  TOKEN_INVALID("TOKEN_INVALID"),
  TOKEN_ACTIVE("TOKEN_ACTIVE"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: x_2 = x_2("SSOTokenNotRenewedReason")

    public fun fromRawValue(rawValue: String): SSOTokenNotRenewedReason =
      values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
