/*
 * Maps the access-denied action strings in GraphQL data to enum constants. Its companion builds
 * one x_2 from the name NGPAccessDeniedErrorAction and returns that same instance from type() on
 * every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import w0.x_2

enum class AccessDeniedErrorAction(
  public val rawValue: String,
) {
  FORCE_LOGOUT("FORCE_LOGOUT"),
  LOGOUT_SUGGESTED("LOGOUT_SUGGESTED"),
  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
  NEEDS_SIGNUP("NEEDS_SIGNUP"),
  PROFILE_RESELECTION_REQUIRED("PROFILE_RESELECTION_REQUIRED"),
  /**
   * fromRawValue falls back to UNKNOWN__, so a string such as "BANNED" yields this constant rather
   * than throwing.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    private val definition: x_2 = x_2("NGPAccessDeniedErrorAction")

    public fun type(): x_2 = definition

    // Values that match no entry map to UNKNOWN__.
    public fun fromRawValue(rawValue: String): AccessDeniedErrorAction = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
