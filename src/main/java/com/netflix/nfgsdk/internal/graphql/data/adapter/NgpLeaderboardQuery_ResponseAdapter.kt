/*
 * Converts the leaderboard query's response between JSON and data classes through four nested
 * adapters. Data reads "ngpLeaderboard" with NgpLeaderboard, which reads "__typename" and, only
 * when a type check passes, uses OnNGPLeaderboard for "name" and "moreEntries". MoreEntries then
 * reads its own "__typename" and hands the object to the paged connection fragment adapter. Each
 * adapter that reads "__typename" calls D before delegating, so the delegate reads the same object
 * from the start. Each toJson walks the same tree in the same order and writes fragment fields
 * into the enclosing object rather than under a key.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery as NgpLeaderboardQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PagedConnectionAdapters
import w0.a_2
import w0.b_2
import w0.i_2
import w0.u_2

object NgpLeaderboardQuery_ResponseAdapter {
  object OnNGPLeaderboard : a_2<NgpLeaderboardQuery.OnNGPLeaderboard> {
    private val NAMES: List<String> = listOf(
      "name",
      "moreEntries"
    )

    /**
     * The loop matches index 0 for "name" and 1 for "moreEntries" and stops at any other value.
     * name is required: if "name" never appeared, name!! throws NullPointerException. A missing
     * "moreEntries" just stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): NgpLeaderboardQuery.OnNGPLeaderboard {
      var name: String? = null
      var moreEntries: NgpLeaderboardQuery.MoreEntries? = null

      while (true) {
        when (reader.C(NAMES)) {
          0 -> name = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> moreEntries = b_2.b(b_2.c(MoreEntries, true)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return NgpLeaderboardQuery.OnNGPLeaderboard(
        name = name!!,
        moreEntries = moreEntries
      )
    }

    /**
     * Writes both keys every time, in the same order as NAMES, and passes moreEntries to the
     * wrapped adapter even when it is null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: u_2,
      `value`: NgpLeaderboardQuery.OnNGPLeaderboard,
    ) {
      writer.J("name")
      b_2.a.toJson(writer, customScalarAdapters, value.name)
      writer.J("moreEntries")
      b_2.b(b_2.c(MoreEntries, true)).toJson(writer,
          customScalarAdapters, value.moreEntries)
    }
  }

  object MoreEntries : a_2<NgpLeaderboardQuery.MoreEntries> {
    private val NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): NgpLeaderboardQuery.MoreEntries {
      var __typename: String? = null

      while (true) {
        when (reader.C(NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      checkNotNull(__typename) { "__typename was not found" }

      // Rewind so the fragment adapter reads the same object again.
      reader.D()
      // The paged connection result is stored as leaderboardEntries, next to the type name that
      // was read before the call to D.
      val leaderboardEntriesFragment = PagedConnectionAdapters.PagedConnectionAdapter.fromJson(reader, customScalarAdapters)
      return NgpLeaderboardQuery.MoreEntries(
        __typename = __typename,
        leaderboardEntries = leaderboardEntriesFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: u_2,
      `value`: NgpLeaderboardQuery.MoreEntries,
    ) {
      writer.J("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      PagedConnectionAdapters.PagedConnectionAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }
  }

  object NgpLeaderboard : a_2<NgpLeaderboardQuery.NgpLeaderboard> {
    private val NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): NgpLeaderboardQuery.NgpLeaderboard {
      var __typename: String? = null
      // Stays null whenever the check below returns false, so such a leaderboard carries only its
      // type name.
      var onNGPLeaderboard: NgpLeaderboardQuery.OnNGPLeaderboard? = null

      while (true) {
        when (reader.C(NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      checkNotNull(__typename) { "__typename was not found" }

      reader.D()
      // The inline fragment is only read when the type condition matches.
      if (i_2.a(i_2.c("NGPLeaderboard"), customScalarAdapters.f(), __typename)) {
        onNGPLeaderboard = OnNGPLeaderboard.fromJson(reader, customScalarAdapters)
      }
      return NgpLeaderboardQuery.NgpLeaderboard(
        __typename = __typename,
        onNGPLeaderboard = onNGPLeaderboard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: u_2,
      `value`: NgpLeaderboardQuery.NgpLeaderboard,
    ) {
      writer.J("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // Skipping a null fragment means a leaderboard whose check failed is written as "__typename"
      // alone. When the fragment is present, its "name" and "moreEntries" keys go into the same
      // object, directly after "__typename".
      if (value.onNGPLeaderboard != null) {
        OnNGPLeaderboard.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }

  object Data : a_2<NgpLeaderboardQuery.Data> {
    private val NAMES: List<String> = listOf(
      "ngpLeaderboard"
    )

    /**
     * No field here is required: if "ngpLeaderboard" is absent, the loop ends at once and Data is
     * built with a null ngpLeaderboard.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): NgpLeaderboardQuery.Data {
      var ngpLeaderboard: NgpLeaderboardQuery.NgpLeaderboard? = null

      while (true) {
        when (reader.C(NAMES)) {
          0 -> ngpLeaderboard = b_2.b(b_2.c(NgpLeaderboard, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpLeaderboardQuery.Data(
        ngpLeaderboard = ngpLeaderboard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: u_2,
      `value`: NgpLeaderboardQuery.Data,
    ) {
      writer.J("ngpLeaderboard")
      b_2.b(b_2.c(NgpLeaderboard, true)).toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
  }
}
