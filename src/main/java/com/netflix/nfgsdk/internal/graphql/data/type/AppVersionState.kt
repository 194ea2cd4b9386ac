/*
 * Lists the app version states with their raw strings and maps strings back to constants.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import w0.*
import w0.x_2

public enum class AppVersionState(public val rawValue: String) {
  APP_UPDATED("APP_UPDATED"),
  NEW_INSTALL("NEW_INSTALL"),
  NORMAL("NORMAL"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    init {
      x_2("AppVersionState")
    }

    /**
     * Exact, case-sensitive match: "app_updated" yields UNKNOWN__.
     */
    public fun fromRawValue(rawValue: String): AppVersionState = values().find {
        it.rawValue == rawValue } ?: UNKNOWN__
  }
}
