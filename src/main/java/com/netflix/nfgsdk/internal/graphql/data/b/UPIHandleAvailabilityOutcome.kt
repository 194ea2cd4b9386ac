package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import w0.o0_2

class UPIHandleAvailabilityOutcome {
    companion object {
        /**
         * This outcome has three members, and UPIHandleAvailable is listed first.
         */
        val type: o0_2 = o0_2(
            "UPIHandleAvailabilityOutcome",
            UPIHandleAvailable.type,
            UPIHandleAvailabilityOutcomeSecondary.type,
            UPIHandleAvailabilityOutcomeTertiary.type
        )
    }
}
