/*
 * Writes the leaderboard query's variables as JSON: leaderboardName first, then maxEntries, each
 * through an Adapters member. Reading is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery as LeaderboardInput
import w0.Adapter
import w0.Adapters
import w0.CustomScalarAdapters

object LeaderboardAdapter: Adapter<LeaderboardInput> {
    /**
     * Always throws IllegalStateException, so this adapter can only serialize values and never
     * parse them.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardInput
    {throw IllegalStateException("Input type used in output position") }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardInput) {
        writer.J("leaderboardName")
        Adapters.a.toJson(writer, customScalarAdapters, value.leaderboardName)
        writer.J("maxEntries")
        Adapters.b.toJson(writer, customScalarAdapters, value.maxEntries)

    }
}
