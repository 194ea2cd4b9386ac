package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import w0.o0_2

class ProgressDeleteSlotOutcome {
  companion object {
    /**
     * The four member types are read first, so those companions initialise before this one.
     */
    private val definition: o0_2 = o0_2(
        "NGPProgress_DeleteSlotOutcome",
        com.netflix.nfgsdk.internal.graphql.data.b.NGPProgress_DeleteSlotSuccess.type,
        com.netflix.nfgsdk.internal.graphql.data.type.NGPProgress_SlotConflictError.conflictType,
        com.netflix.nfgsdk.internal.graphql.data.type.SlotNotFoundErrorType.type,
        com.netflix.nfgsdk.internal.graphql.data.b.NgpProgressValidationErrorType.Ref.get()
    )

    public fun type(): o0_2 = definition
  }
}
