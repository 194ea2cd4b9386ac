package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import w0.x_2

/**
 * Reasons why a login could fail.
 *
 * UNKNOWN__ is used for raw values that match no other constant.
 */
public enum class LoginFailureCause(
  public val rawValue: kotlin.String,
) {
  INCORRECT_USER_LOGIN_ID("INCORRECT_USER_LOGIN_ID"),
  INCORRECT_PHONE_NUMBER("INCORRECT_PHONE_NUMBER"),
  INCORRECT_PASSWORD("INCORRECT_PASSWORD"),
  INACTIVE_SUBSCRIPTION("INACTIVE_SUBSCRIPTION"),
  THROTTLING("THROTTLING"),
  INELIGIBLE("INELIGIBLE"),
  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
  UNKNOWN_ERROR("UNKNOWN_ERROR"),
  UNKNOWN__("UNKNOWN__");

  /**
   * The `LoginFailureCause` enum.
   */
  public companion object Ref {
    private val type: x_2 = x_2("LoginFailureCause")

    public fun get(): x_2 = type

    /**
     * Matches exactly and is case-sensitive. Any unmatched string, such as "throttling", returns
     * UNKNOWN__ instead of throwing.
     */
    public fun fromRawValue(rawValue: kotlin.String): LoginFailureCause {
      // values() copies the array on each call, so the lookup is a linear scan.
      for (context in LoginFailureCause.values()) {
        if (context.rawValue == rawValue) return context
      }
      return LoginFailureCause.UNKNOWN__
    }
  }
}
