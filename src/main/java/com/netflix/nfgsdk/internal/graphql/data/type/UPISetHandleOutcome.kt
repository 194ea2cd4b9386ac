/*
 * Builds one o0_2 value named "UPISetHandleOutcome" that combines the success type with the
 * validation, moderation and unavailable error aliases.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import w0.*
import com.netflix.nfgsdk.internal.graphql.data.b.UPISetHandleSuccess
import com.netflix.nfgsdk.internal.graphql.data.types.UPIHandleModerationError
import com.netflix.nfgsdk.internal.graphql.data.types.UPIHandleUnavailableError
import com.netflix.nfgsdk.internal.graphql.data.types.UPIHandleValidationError
import w0.o0_2

class UPISetHandleOutcome {
    companion object {
        /**
         * The success entry is read from a type field, but the three error entries are read from
         * alias fields in a different package.
         */
        val scheduledType: o0_2 = o0_2(
            "UPISetHandleOutcome",
            UPISetHandleSuccess.type,
                UPIHandleValidationError.alias,
                    UPIHandleModerationError.alias,
                        UPIHandleUnavailableError.alias
        )
    }
}
