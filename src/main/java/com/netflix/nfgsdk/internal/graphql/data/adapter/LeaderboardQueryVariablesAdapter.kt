/*
 * Writes the variables of the forward leaderboard-entries query as three keyed values in a fixed
 * order: leaderboardName, first and after, each through its own b_2 adapter; fromJson always
 * throws, so the object only writes.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery as LeaderboardQuery
import w0.a_2
import w0.b_2
import w0.u_2

object LeaderboardQueryVariablesAdapter : a_2<LeaderboardQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): LeaderboardQuery {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: LeaderboardQuery) {
        writer.J("leaderboardName")
        b_2.a.toJson(writer, customScalarAdapters, value.leaderboardName)
        // The key passed to J must stay paired with the value written right after it; reordering
        // one without the other mismatches keys and values.
        writer.J("first")
        b_2.k.toJson(writer, customScalarAdapters, value.first)
        writer.J("after")
        b_2.i.toJson(writer, customScalarAdapters,
            value.after)
    }

}
