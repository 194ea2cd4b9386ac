/*
 * Converts the LeaderboardCurrentPlayerEntry query result between JSON and its Kotlin classes,
 * with each nested object handling one level. Data passes from NgpLeaderboard (the root Data) to
 * Leaderboard (its ngpLeaderboard field), then to LeaderboardFragment (name and
 * currentPlayerEntry), then to Entry, which hands the entry fields to the imported
 * NgpLeaderboardEntryAdapter. Each fromJson loops on the index returned by
 * reader.C(RESPONSE_NAMES) and stops on any value outside its list. The two typed levels read
 * __typename first and call reader.D() before deciding whether a fragment adapter reads on from
 * the same reader.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery as LeaderboardCurrentPlayerEntry
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry as NgpLeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.fragment.SendAdapters.SendAdapter as NgpLeaderboardEntryAdapter
import w0.a_2
import w0.b_2
import w0.i_2
import w0.u_2

object LeaderboardCurrentPlayerEntryAdapters {
  object LeaderboardFragment : a_2<LeaderboardCurrentPlayerEntry.OnNGPLeaderboard> {
    /**
     * The position of each name is the index that reader.C's result is matched against in
     * fromJson, so reordering this list changes which branch fills which variable.
     */
    private val RESPONSE_NAMES: List<String> = listOf("name", "currentPlayerEntry")

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2):
        LeaderboardCurrentPlayerEntry.OnNGPLeaderboard {
      var _name: String? = null
      var currentPlayerEntry: LeaderboardCurrentPlayerEntry.CurrentPlayerEntry? = null
      while (true) {
        // Index 0 fills name and 1 fills currentPlayerEntry; any other value ends the loop, and a
        // key seen twice before that overwrites the earlier value.
        when (reader.C(RESPONSE_NAMES)) {
          0 -> _name = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> currentPlayerEntry = b_2.b(b_2.c(Entry, true)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If name was never set, name!! throws NullPointerException, while a missing
      // currentPlayerEntry is simply passed on as null.
      return LeaderboardCurrentPlayerEntry.OnNGPLeaderboard(
        name = _name!!,
        currentPlayerEntry = currentPlayerEntry
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: u_2,
      value: LeaderboardCurrentPlayerEntry.OnNGPLeaderboard,
    ) {
      // Fields are written in RESPONSE_NAMES order; Leaderboard.toJson calls this right after
      // writing __typename, so these fields follow it at the same level.
      writer.J("name")
      b_2.a.toJson(writer, customScalarAdapters, value.name)
      writer.J("currentPlayerEntry")
      b_2.b(b_2.c(Entry, true)).toJson(writer, customScalarAdapters,
          value.currentPlayerEntry)
    }
  }

  object Leaderboard : a_2<LeaderboardCurrentPlayerEntry.NgpLeaderboard> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2):
        LeaderboardCurrentPlayerEntry.NgpLeaderboard {
      var __typename: String? = null
      var _fragment: LeaderboardCurrentPlayerEntry.OnNGPLeaderboard? = null
      loop@while (true) {
        when (reader.C(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // With no __typename the type check below cannot be made, so parsing stops with
      // IllegalStateException instead of building a result.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // reader.D() runs once __typename is known and before LeaderboardFragment.fromJson reads
      // from the same reader, so moving it changes what that adapter reads.
      reader.D()
      // onNGPLeaderboard is filled only when this check on the literal "NGPLeaderboard",
      // customScalarAdapters.f() and the read __typename is true; otherwise it stays null and only
      // __typename is kept.
      if (i_2.a(i_2.c("NGPLeaderboard"),
          customScalarAdapters.f(), __typename)) {
        _fragment = LeaderboardFragment.fromJson(reader, customScalarAdapters)
      }

      return LeaderboardCurrentPlayerEntry.NgpLeaderboard(
        __typename = __typename,
        onNGPLeaderboard = _fragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: u_2,
      value: LeaderboardCurrentPlayerEntry.NgpLeaderboard,
    ) {
      writer.J("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // A null fragment writes only __typename, matching what fromJson produces when its type
      // check fails.
      if (value.onNGPLeaderboard != null) {
        LeaderboardFragment.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }

  object Entry : a_2<LeaderboardCurrentPlayerEntry.CurrentPlayerEntry> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2):
        LeaderboardCurrentPlayerEntry.CurrentPlayerEntry {
      var __typename: String? = null
      var _fragment: NgpLeaderboardEntry? = null
      loop@while (true) {
        when (reader.C(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      reader.D()
      // Same steps as in Leaderboard, but checked against "NGPLeaderboard_Entry" and handed to
      // NgpLeaderboardEntryAdapter; leaderboardEntry stays null when the check fails.
      if (i_2.a(i_2.c("NGPLeaderboard_Entry"),
          customScalarAdapters.f(), __typename)) {
        _fragment = NgpLeaderboardEntryAdapter.fromJson(reader, customScalarAdapters)
      }

      return LeaderboardCurrentPlayerEntry.CurrentPlayerEntry(
        __typename = __typename,
        leaderboardEntry = _fragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: u_2,
      value: LeaderboardCurrentPlayerEntry.CurrentPlayerEntry,
    ) {
      writer.J("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      if (value.leaderboardEntry != null) {
        // As in Leaderboard.toJson, the entry fields are written only when the fragment exists.
        NgpLeaderboardEntryAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntry)
      }
    }
  }

  object NgpLeaderboard : a_2<LeaderboardCurrentPlayerEntry.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2):
        LeaderboardCurrentPlayerEntry.Data {
      var _ngpLeaderboard: LeaderboardCurrentPlayerEntry.NgpLeaderboard? = null
      while (true) {
        when (reader.C(RESPONSE_NAMES)) {
          // ngpLeaderboard stays null if reader.C never returns 0, and the Data is still built.
          0 -> _ngpLeaderboard = b_2.b(b_2.c(Leaderboard, true)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return LeaderboardCurrentPlayerEntry.Data(
        ngpLeaderboard = _ngpLeaderboard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: u_2,
      value: LeaderboardCurrentPlayerEntry.Data,
    ) {
      writer.J("ngpLeaderboard")
      b_2.b(b_2.c(Leaderboard, true)).toJson(writer, customScalarAdapters,
          value.ngpLeaderboard)
    }
  }
}
