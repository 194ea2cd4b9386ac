package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import w0.*
import a1.f_2
import a1.g_2
import com.netflix.nfgsdk.internal.graphql.data.type.SessionDump
import w0.a_2
import w0.u_2

object SessionDumpAdapter : a_2<SessionDump> {
    override fun fromJson(reader: f_2, customScalarAdapters: u_2): SessionDump = SessionDump.fromString(reader.nextString()!!)

    override fun toJson(writer: g_2, customScalarAdapters: u_2, value: SessionDump) { writer.p(value.dump) }
}
