/*
 * Builds one o0_2 named UPIConfigurationOutcome whose two members, UPIConfiguration.type and
 * FeatureUnavailableType.type, are read once when Ref initialises; get() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import com.netflix.nfgsdk.internal.graphql.data.type.FeatureUnavailableType
import w0.o0_2

public class UpiConfigurationOutcomeType {
  public companion object Ref {
    private val type: o0_2 = o0_2(
      "UPIConfigurationOutcome",
      UPIConfiguration.type,
      FeatureUnavailableType.type
    )

    public fun get(): o0_2 = type
  }
}
