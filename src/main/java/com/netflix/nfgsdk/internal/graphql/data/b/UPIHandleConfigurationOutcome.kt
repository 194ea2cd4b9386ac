/*
 * Exposes one shared o0_2 named "UPIHandleConfigurationOutcome" grouping the value from
 * UpiHandleConfigurationType.Ref.get() with FeatureConfigurationUnavailable.alias; that get() runs
 * once, when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import com.netflix.nfgsdk.internal.graphql.data.types.FeatureConfigurationUnavailable
import w0.o0_2

class UPIHandleConfigurationOutcome {
    companion object {
        val type: o0_2 = o0_2(
            "UPIHandleConfigurationOutcome",
            UpiHandleConfigurationType.Ref.get(),
            FeatureConfigurationUnavailable.alias
        )
    }
}
