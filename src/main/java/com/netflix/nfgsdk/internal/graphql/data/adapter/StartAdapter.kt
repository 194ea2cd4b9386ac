/*
 * Serializes the start input, imported as SlotSnapshotInput, into JSON; fromJson always throws
 * IllegalStateException, so the adapter can only write.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.start as SlotSnapshotInput
import w0.a_2
import w0.b_2
import w0.u_2

object StartAdapter : a_2<SlotSnapshotInput> {
    // Input types are only ever written, never read back
    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): SlotSnapshotInput {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Writes slotName, snapShotId, base64Data and crc in that order; slotName and base64Data go
     * through b_2.a, and snapShotId and crc through b_2.i, the same split CountryAdapter uses for
     * code and phoneCodePrefix.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: SlotSnapshotInput) {
        writer.J("slotName")
        b_2.a.toJson(writer, customScalarAdapters, value.slotName)
        writer.J("snapShotId")
        b_2.i.toJson(writer, customScalarAdapters, value.snapShotId)
        writer.J("base64Data")
        b_2.a.toJson(writer, customScalarAdapters, value.base64Data)
        writer.J("crc")
        b_2.i.toJson(writer, customScalarAdapters, value.crc)
    }
}
