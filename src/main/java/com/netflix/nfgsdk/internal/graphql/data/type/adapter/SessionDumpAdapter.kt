/*
 * Round-trips a SessionDump as a single JSON string: SessionDump.fromString on read, and the dump
 * property on write.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.SessionDump
import w0.a_2
import w0.u_2

object SessionDumpAdapter : a_2<SessionDump> {
    /**
     * The !! rejects a null token with NullPointerException, so fromString only receives non-null
     * text.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): SessionDump = SessionDump.fromString(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: SessionDump) { writer.p(value.dump) }
}
