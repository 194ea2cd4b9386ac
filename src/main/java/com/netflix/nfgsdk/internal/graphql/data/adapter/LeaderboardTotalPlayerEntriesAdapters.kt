/*
 * Converts the LeaderboardInfoQuery result, imported here as LeaderboardTotalPlayerEntries,
 * between JSON and its Kotlin classes. NgpLeaderboard handles the root Data and passes its
 * ngpLeaderboard field to Leaderboard. Leaderboard reads __typename, calls reader.D(), and hands
 * the rest to LeaderboardFragment only when the "NGPLeaderboard" check passes. LeaderboardFragment
 * reads the name and the nullable totalPlayerEntries count. Each fromJson loops on the index from
 * reader.C(RESPONSE_NAMES) and leaves the loop on any value outside its list.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery as LeaderboardTotalPlayerEntries
import w0.a_2
import w0.b_2
import w0.i_2
import w0.u_2

object LeaderboardTotalPlayerEntriesAdapters {
  object LeaderboardFragment : a_2<LeaderboardTotalPlayerEntries.OnNGPLeaderboard> {
    private val RESPONSE_NAMES: List<String> = listOf("name", "totalPlayerEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2):
        LeaderboardTotalPlayerEntries.OnNGPLeaderboard {
      var _name: String? = null
      var totalPlayerEntries: Int? = null
      while (true) {
        // Index 0 fills name and 1 fills totalPlayerEntries through b_2.k; any other index ends
        // the loop, and a repeated key overwrites the earlier value.
        when (reader.C(RESPONSE_NAMES)) {
          0 -> _name = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> totalPlayerEntries = b_2.k.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing name throws NullPointerException at name!!, while a missing totalPlayerEntries
      // is kept as null.
      return LeaderboardTotalPlayerEntries.OnNGPLeaderboard(
        name = _name!!,
        totalPlayerEntries = totalPlayerEntries
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: u_2,
      value: LeaderboardTotalPlayerEntries.OnNGPLeaderboard,
    ) {
      // Fields are written in RESPONSE_NAMES order, straight after the __typename written by
      // Leaderboard.toJson.
      writer.J("name")
      b_2.a.toJson(writer, customScalarAdapters, value.name)
      writer.J("totalPlayerEntries")
      b_2.k.toJson(writer, customScalarAdapters, value.totalPlayerEntries)
    }
  }

  object Leaderboard : a_2<LeaderboardTotalPlayerEntries.NgpLeaderboard> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2):
        LeaderboardTotalPlayerEntries.NgpLeaderboard {
      var __typename: String? = null
      var _fragment: LeaderboardTotalPlayerEntries.OnNGPLeaderboard? = null
      loop@while (true) {
        when (reader.C(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A response without __typename fails here with IllegalStateException before any fragment
      // parsing.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Called only after __typename is found and before the fragment adapter reads from the same
      // reader.
      reader.D()
      // The fragment is read only when this check on "NGPLeaderboard", customScalarAdapters.f()
      // and __typename passes; otherwise onNGPLeaderboard stays null.
      if (i_2.a(i_2.c("NGPLeaderboard"),
          customScalarAdapters.f(), __typename)) {
        _fragment = LeaderboardFragment.fromJson(reader, customScalarAdapters)
      }

      return LeaderboardTotalPlayerEntries.NgpLeaderboard(
        __typename = __typename,
        onNGPLeaderboard = _fragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: u_2,
      value: LeaderboardTotalPlayerEntries.NgpLeaderboard,
    ) {
      writer.J("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // With no fragment, only __typename is written, mirroring the failed-check case in fromJson.
      if (value.onNGPLeaderboard != null) {
        LeaderboardFragment.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }

  object NgpLeaderboard : a_2<LeaderboardTotalPlayerEntries.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2):
        LeaderboardTotalPlayerEntries.Data {
      var _ngpLeaderboard: LeaderboardTotalPlayerEntries.NgpLeaderboard? = null
      while (true) {
        when (reader.C(RESPONSE_NAMES)) {
          // Stays null when reader.C never returns index 0, and Data is still built.
          0 -> _ngpLeaderboard = b_2.b(b_2.c(Leaderboard, true)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return LeaderboardTotalPlayerEntries.Data(
        ngpLeaderboard = _ngpLeaderboard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: u_2,
      value: LeaderboardTotalPlayerEntries.Data,
    ) {
      writer.J("ngpLeaderboard")
      b_2.b(b_2.c(Leaderboard, true)).toJson(writer, customScalarAdapters,
          value.ngpLeaderboard)
    }
  }
}
