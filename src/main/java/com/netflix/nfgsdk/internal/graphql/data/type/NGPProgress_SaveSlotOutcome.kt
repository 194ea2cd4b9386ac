package com.netflix.nfgsdk.internal.graphql.data.type

import w0.*
import w0.o0_2

class NGPProgress_SaveSlotOutcome {
    companion object {
        val schemaType: o0_2 = o0_2(
            "NGPProgress_SaveSlotOutcome",
            ErrorDetails.type,
                ProfileSettings.type,
                    NGPProgress_SlotConflictError.conflictType,
                        SharedSlotOutcome.type,
                            Tracked.type,
                                Exclusive.type,
                                    LastSharedSlotOutcome.type
        )
    }
}
