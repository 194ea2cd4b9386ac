/*
 * Exposes one shared o0_2 named "UPIHandleAvailabilityOutcome" grouping three members in order:
 * UPIHandleAvailable.type from this package, UPIHandleUnavailable.unavailableType from data.type,
 * and UPIHandleUnavailableError.alias from data.types.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import com.netflix.nfgsdk.internal.graphql.data.types.UPIHandleUnavailableError
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleUnavailable
import w0.o0_2

class UPIHandleAvailabilityOutcome {
    companion object {
        val type: o0_2 = o0_2(
            "UPIHandleAvailabilityOutcome",
            UPIHandleAvailable.type,
            UPIHandleUnavailable.unavailableType,
            UPIHandleUnavailableError.alias
        )
    }
}
