/*
 * Holds one companion h0_2 named "FeatureConfigurationUnavailable", passing no implements
 * argument.
 */
package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import w0.h0_2

public class FeatureConfigurationUnavailable {
    public companion object {
      public val alias: h0_2 =
          h0_2("FeatureConfigurationUnavailable")
    }
}
