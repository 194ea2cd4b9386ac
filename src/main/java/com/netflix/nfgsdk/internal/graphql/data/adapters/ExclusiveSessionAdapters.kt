/*
 * Converts the slot-list query's response between JSON and its Kotlin data classes, with one
 * adapter object per nesting level. ProgressSlotsAdapter reads the top-level list and hands each
 * element to SlotAdapter, which hands its currentSnapshot field to SessionIdAdapter. Parsing
 * therefore descends from Data to slot to snapshot, and writing follows the same order. Each
 * fromJson gathers fields into nullable locals in whatever order they arrive, then uses !! to
 * require that every field was present.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapters

import w0.*
import com.apollographql.apollo3.api.Adapter
import w0.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery as ProgressSlotsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SessionIdAdapter: Adapter<ProgressSlotsQuery.CurrentSnapshot> {

    private val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressSlotsQuery.CurrentSnapshot {
        var id: String? = null

        // selectName gives the index of the next known field name in RESPONSE_NAMES and skips
        // unknown names. It returns a negative value once the object has no more names, which ends
        // the loop. A field that appears twice simply overwrites the earlier value.
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // A snapshot object without id fails here with a NullPointerException instead of producing
        // a snapshot whose id is null.
        return ProgressSlotsQuery.CurrentSnapshot(
            id = id!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressSlotsQuery.CurrentSnapshot) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}

object ProgressSlotsAdapter: Adapter<ProgressSlotsQuery.Data> {

    private val RESPONSE_NAMES = listOf("ngpProgress_slots")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressSlotsQuery.Data {
        var ngpProgressSlots: List<ProgressSlotsQuery.NgpProgressSlot>? = null

        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // Each array element goes through the obj wrapper to SlotAdapter, so a reply with
                // three slots yields three NgpProgressSlot values in array order.
                0 -> ngpProgressSlots = Adapters.list(Adapters.obj(SlotAdapter)).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        return ProgressSlotsQuery.Data(
            ngpProgress_slots = ngpProgressSlots!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressSlotsQuery.Data) {
        writer.name("ngpProgress_slots")
        Adapters.list(Adapters.obj(SlotAdapter)).toJson(writer, customScalarAdapters, value.ngpProgress_slots)
    }
}

object SlotAdapter: Adapter<ProgressSlotsQuery.NgpProgressSlot> {

    private val RESPONSE_NAMES = listOf("slotClientId", "currentSnapshot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressSlotsQuery.NgpProgressSlot {
        var slotClientId: String? = null
        var currentSnapshot: ProgressSlotsQuery.CurrentSnapshot? = null

        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> slotClientId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> currentSnapshot = Adapters.obj(SessionIdAdapter).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // Both fields are required, so if slotClientId or currentSnapshot was absent from the
        // object, the !! throws before any slot is built.
        return ProgressSlotsQuery.NgpProgressSlot(
            slotClientId = slotClientId!!,
            currentSnapshot = currentSnapshot!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressSlotsQuery.NgpProgressSlot) {
        writer.name("slotClientId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
        writer.name("currentSnapshot")
        Adapters.obj(SessionIdAdapter).toJson(writer, customScalarAdapters, value.currentSnapshot)
    }
}
