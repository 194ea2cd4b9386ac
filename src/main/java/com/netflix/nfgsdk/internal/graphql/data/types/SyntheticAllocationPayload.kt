/*
 * Holds four optional fields, each wrapped in k0_2, that describe the app, its version state, the
 * OS and the SDK.
 */
package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import w0.k0_2
import com.netflix.nfgsdk.internal.graphql.data.type.AppVersionState

/**
 * Every field defaults to the same k0_2.a_2.b, so a caller can pass any subset by name and leave
 * the rest unset.
 */
data class SyntheticAllocationPayload(
  val appVersion: k0_2<String> = k0_2.a_2.b,
  val appVersionState: k0_2<AppVersionState> = k0_2.a_2.b,
  val osVersion: k0_2<String> = k0_2.a_2.b,
  val sdkVersion: k0_2<String> = k0_2.a_2.b,
) {
  /**
   * Prints each wrapper with its own toString, so a field left at its default prints as k0_2.a_2.b
   * does.
   */
  override fun toString(): String =
      "SyntheticAllocationPayload(appVersion=$appVersion, appVersionState=$appVersionState, osVersion=$osVersion, sdkVersion=$sdkVersion)"
}
