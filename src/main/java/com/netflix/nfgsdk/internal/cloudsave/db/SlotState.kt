/*
 * Slot states are stored as ordinals, so entry order fixes their values.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

enum class SlotState {
    REMOTE,
    LOCAL,
    CONFLICT,
    ;

    companion object {
        fun fromOrdinal(ordinal: Int): SlotState? = entries.find { it.ordinal == ordinal }
    }
}
