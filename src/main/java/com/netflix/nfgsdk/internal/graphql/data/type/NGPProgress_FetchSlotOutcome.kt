/*
 * Builds one o0_2 value named "NGPProgress_FetchSlotOutcome" from three member values: the slot
 * type, the slot-not-found error type and the validation error reached through Ref.get().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import w0.*
import com.netflix.nfgsdk.internal.graphql.data.b.NgpProgressValidationErrorType
import w0.o0_2

class NGPProgress_FetchSlotOutcome {
    companion object {
        val inputType: o0_2 = o0_2(
            "NGPProgress_FetchSlotOutcome",
            NGPProgress_Slot.slotType,
                SlotNotFoundErrorType.type,
                    NgpProgressValidationErrorType.Ref.get()
        )
    }
}
