package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import w0.o0_2

class ProgressDeleteSlotOutcome {
  companion object {
    /**
     * The four type() calls run first, so those companions initialise before this one.
     */
    private val definition: o0_2 = o0_2(
        "NGPProgress_DeleteSlotOutcome",
        Data.type(),
        DeleteSlotOutcomeMember.type(),
        MaturityLevel.type(),
        DeleteSlotOutcomeVariant.type()
    )

    public fun type(): o0_2 = definition
  }
}
