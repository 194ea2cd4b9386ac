/*
 * Decodes and encodes the response of LeaderboardMoreEntriesBackwardQuery (imported as
 * NgpLeaderboardQuery) through a chain of nested adapters. DataAdapter reads ngpLeaderboard
 * through NgpLeaderboardAdapter. That adapter reads __typename and, if the NGPLeaderboard type
 * condition accepts it, passes control to OnNGPLeaderboardAdapter for name and moreEntries.
 * MoreEntriesAdapter reads its own __typename and then hands the same reader to the
 * PagedConnection fragment adapter. Each toJson mirrors its read path, so a change to one
 * direction needs the same change in the other.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery as NgpLeaderboardQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PagedConnectionAdapters
import w0.a_2
import w0.b_2
import w0.i_2
import w0.u_2

/**
 * Holds no state; it only groups the four adapter objects that call one another.
 */
class NgpLeaderboardQueryResponseAdapter {
  object DataAdapter : a_2<NgpLeaderboardQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): NgpLeaderboardQuery.Data {
      var ngpLeaderboard: NgpLeaderboardQuery.NgpLeaderboard? = null
      while (true) {
        // Loops while C returns an index handled below; any other result ends the loop. If branch
        // 0 never runs, Data is built with a null ngpLeaderboard.
        when (reader.C(names)) {
          // Uses the same wrapper chain around NgpLeaderboardAdapter as toJson, so both directions
          // treat the field alike.
          0 -> ngpLeaderboard = b_2.b(b_2.c(NgpLeaderboardAdapter, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLeaderboardQuery.Data(ngpLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: NgpLeaderboardQuery.Data) {
      writer.J("ngpLeaderboard")
       b_2.b(b_2.c(NgpLeaderboardAdapter, true)).toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }

    /**
     * A name's position in this list is the index matched in the when above.
     */
    private val names = listOf(
        "ngpLeaderboard"
    )
  }

  object MoreEntriesAdapter : a_2<NgpLeaderboardQuery.MoreEntries> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): NgpLeaderboardQuery.MoreEntries {
      var __typename: String? = null
      while (true) {
        when (reader.C(names)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename fails the whole parse instead of yielding a partial object.
      if (__typename == null) throw IllegalStateException("__typename was not found")
      reader.D()
      // Reads from the same reader after D(). The result becomes the second constructor argument,
      // which toJson writes back as value.leaderboardEntries.
      val fragment = PagedConnectionAdapters.PagedConnectionAdapter.fromJson(reader, customScalarAdapters)
      return NgpLeaderboardQuery.MoreEntries(
        __typename,
        fragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: NgpLeaderboardQuery.MoreEntries) {
      writer.J("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // Unlike __typename, no J call precedes this, so the fragment's output sits directly beside
      // __typename.
      PagedConnectionAdapters.PagedConnectionAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }

    private val names = listOf(
        "__typename"
    )
  }

  object NgpLeaderboardAdapter : a_2<NgpLeaderboardQuery.NgpLeaderboard> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): NgpLeaderboardQuery.NgpLeaderboard {
      var __typename: String? = null
      while (true) {
        when (reader.C(names)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (__typename == null) throw IllegalStateException("__typename was not found")
      reader.D()
      // The inline fields are read only when i_2.a accepts __typename for the NGPLeaderboard
      // condition. Otherwise onNGPLeaderboard stays null and its fields are not read.
      var onNGPLeaderboard: NgpLeaderboardQuery.OnNGPLeaderboard? = if (i_2.a(i_2.c("NGPLeaderboard"), customScalarAdapters.f(), __typename)) {
        OnNGPLeaderboardAdapter.readValue(reader, customScalarAdapters)
      }  else null
      return NgpLeaderboardQuery.NgpLeaderboard(
        __typename,
        onNGPLeaderboard
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: NgpLeaderboardQuery.NgpLeaderboard) {
      writer.J("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // A null onNGPLeaderboard writes only __typename, matching the read path that leaves it
      // null.
      if (value.onNGPLeaderboard != null) {
        OnNGPLeaderboardAdapter.writeValue(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }

    private val names = listOf(
        "__typename"
    )
  }

  object OnNGPLeaderboardAdapter : a_2<NgpLeaderboardQuery.OnNGPLeaderboard> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): NgpLeaderboardQuery.OnNGPLeaderboard {
      var name: String? = null
      var moreEntries: NgpLeaderboardQuery.MoreEntries? = null
      while (true) {
        when (reader.C(names)) {
          0 -> name = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> moreEntries = b_2.b(b_2.c(MoreEntriesAdapter, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // name!! throws NullPointerException if the name branch never ran, while moreEntries may
      // stay null.
      return NgpLeaderboardQuery.OnNGPLeaderboard(name!!,
        moreEntries
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: NgpLeaderboardQuery.OnNGPLeaderboard) {
      writeValue(writer, customScalarAdapters, value)
    }

    /**
     * Shared by toJson and by NgpLeaderboardAdapter.toJson, which writes these fields right after
     * __typename.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: u_2, value: NgpLeaderboardQuery.OnNGPLeaderboard) {
      writer.J("name")
        b_2.a.toJson(writer, customScalarAdapters, value.name)
      writer.J("moreEntries")
        b_2.b(b_2.c(MoreEntriesAdapter, true)).toJson(writer, customScalarAdapters, value.moreEntries)
    }

    /**
     * Same body as fromJson. NgpLeaderboardAdapter calls this variant once the type condition has
     * passed.
     */
    fun readValue(reader: JsonReader, customScalarAdapters: u_2): NgpLeaderboardQuery.OnNGPLeaderboard {
        var name: String? = null
        var moreEntries: NgpLeaderboardQuery.MoreEntries? = null
    while (true) {
        when (reader.C(names)) {
            0 -> name = b_2.a.fromJson(reader, customScalarAdapters)
            1 -> moreEntries = b_2.b(b_2.c(MoreEntriesAdapter, true)).fromJson(reader, customScalarAdapters)
            else -> break
        }
    }

        return NgpLeaderboardQuery.OnNGPLeaderboard(name!!,
            moreEntries)
    }

    /**
     * Index 0 is name and 1 is moreEntries, matching both when blocks in this object.
     */
    private val names = listOf(
        "name",
        "moreEntries"
    )
  }
}
