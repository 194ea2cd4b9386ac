/*
 * Maps the response of LeaderboardTopEntriesQuery between JSON and its model objects, in both
 * directions. Data hands the ngpLeaderboard object to NgpLeaderboard, which reads __typename,
 * rewinds, and lets OnNGPLeaderboard re-read the same object only when the type check accepts
 * NGPLeaderboard. OnNGPLeaderboard reads name and topEntries; TopEntries again reads __typename,
 * rewinds and gives the whole object to PagedConnectionAdapters.PagedConnectionAdapter for the
 * fragment. Writing mirrors this path, and no toJson here opens an object itself, so each writes
 * its names into one that is already open.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PagedConnectionAdapters
import w0.*

/**
 * Response adapter of LeaderboardTopEntriesQuery: ngpLeaderboard { __typename ... on NGPLeaderboard { name
 * topEntries(first: $maxEntries) { __typename ...leaderboardEntries } } }.
 */
object LeaderboardTopEntriesQuery_ResponseAdapter {
  object Data : Adapter<LeaderboardTopEntriesQuery.Data> {
    private val RESPONSE_NAMES = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardTopEntriesQuery.Data {
      var ngpLeaderboard: LeaderboardTopEntriesQuery.NgpLeaderboard? = null
      // Reads keys until selectName yields anything other than index 0; the else branch ends the
      // loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The value goes through the Adapters.b(Adapters.c(NgpLeaderboard, true)) chain; if the
          // key never appears, ngpLeaderboard stays null and Data is still built.
          0 -> ngpLeaderboard = Adapters.b(Adapters.c(NgpLeaderboard, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LeaderboardTopEntriesQuery.Data(ngpLeaderboard = ngpLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardTopEntriesQuery.Data) {
      writer.name("ngpLeaderboard")
      Adapters.b(Adapters.c(NgpLeaderboard, true)).toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
  }

  // Reads the leaderboard object in two passes: first only __typename, then again from the start
  // for the inline fragment.
  object NgpLeaderboard : Adapter<LeaderboardTopEntriesQuery.NgpLeaderboard> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardTopEntriesQuery.NgpLeaderboard {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException with this message, since the type check
      // below needs it.
      checkNotNull(__typename) { "__typename was not found" }
      // The loop above may have read past every key, so rewinding lets OnNGPLeaderboard start at
      // the object's first key and find name and topEntries.
      reader.rewind()
      // Example: a __typename of "NGPLeaderboard" that the check accepts fills onNGPLeaderboard; a
      // typename it rejects leaves that field null while __typename is still returned.
      val onNGPLeaderboard = if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("NGPLeaderboard"), customScalarAdapters.variables(), __typename)) {
        OnNGPLeaderboard.fromJson(reader, customScalarAdapters)
      } else null
      return LeaderboardTopEntriesQuery.NgpLeaderboard(__typename = __typename, onNGPLeaderboard = onNGPLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardTopEntriesQuery.NgpLeaderboard) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go into the same object right after __typename, not under a key, mirroring
      // how fromJson read them from one object.
      if (value.onNGPLeaderboard != null) {
        OnNGPLeaderboard.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }

  object OnNGPLeaderboard : Adapter<LeaderboardTopEntriesQuery.OnNGPLeaderboard> {
    private val RESPONSE_NAMES = listOf("name", "topEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardTopEntriesQuery.OnNGPLeaderboard {
      var name: String? = null
      var topEntries: LeaderboardTopEntriesQuery.TopEntries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> topEntries = Adapters.b(Adapters.c(TopEntries, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name is required, and name!! throws NullPointerException when the key is absent; a missing
      // topEntries stays null.
      return LeaderboardTopEntriesQuery.OnNGPLeaderboard(name = name!!, topEntries = topEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardTopEntriesQuery.OnNGPLeaderboard) {
      writer.name("name")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("topEntries")
      Adapters.b(Adapters.c(TopEntries, true)).toJson(writer, customScalarAdapters, value.topEntries)
    }
  }

  // The topEntries connection, whose fields besides __typename come only from the
  // leaderboardEntries fragment.
  object TopEntries : Adapter<LeaderboardTopEntriesQuery.TopEntries> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardTopEntriesQuery.TopEntries {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      checkNotNull(__typename) { "__typename was not found" }
      // Rewinding hands the whole topEntries object, __typename included, to the fragment adapter,
      // which would otherwise start after the keys the loop consumed.
      reader.rewind()
      val leaderboardEntries = PagedConnectionAdapters.PagedConnectionAdapter.fromJson(reader, customScalarAdapters)
      return LeaderboardTopEntriesQuery.TopEntries(__typename = __typename, leaderboardEntries = leaderboardEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardTopEntriesQuery.TopEntries) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PagedConnectionAdapters.PagedConnectionAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }
  }
}
