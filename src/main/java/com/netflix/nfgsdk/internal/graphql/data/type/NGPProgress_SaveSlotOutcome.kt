/*
 * Builds one o0_2 value named "NGPProgress_SaveSlotOutcome" that lists the success type and the
 * six error types a save can produce, drawn from three packages.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import w0.*
import w0.o0_2

class NGPProgress_SaveSlotOutcome {
    companion object {
        /**
         * The members are read while the companion initializes, and the validation entry is
         * fetched through Ref.get() rather than read from a field like the other six.
         */
        val schemaType: o0_2 = o0_2(
            "NGPProgress_SaveSlotOutcome",
            com.netflix.nfgsdk.internal.graphql.data.b.NGPProgress_SaveSlotSuccess.type,
                com.netflix.nfgsdk.internal.graphql.data.b.NGPProgress_SizeLimitExceededError.type,
                    NGPProgress_SlotConflictError.conflictType,
                        com.netflix.nfgsdk.internal.graphql.data.types.NGPProgress_SlotLimitExceededError.alias,
                            SlotNotFoundErrorType.type,
                                com.netflix.nfgsdk.internal.graphql.data.types.NGPProgress_SnapshotChecksumError.alias,
                                    com.netflix.nfgsdk.internal.graphql.data.b.NgpProgressValidationErrorType.Ref.get()
        )
    }
}
