/*
 * Four adapter objects convert a leaderboard query's response between JSON and its generated data
 * classes, each handling one nesting level. AuthFailureError reads the top-level Data and hands
 * its ngpLeaderboard field to JSONException. JSONException reads __typename and, when a check
 * passes, hands the rest to NetworkError for name and playerCentricEntries. ParseError handles
 * playerCentricEntries and delegates to PagedConnectionAdapters.PagedConnectionAdapter. Each
 * fromJson fills local variables in a loop before building its result, and each toJson writes keys
 * in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.PagedConnectionAdapters
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.Request
import w0.Adapter
import w0.Adapters
import w0.CustomScalarAdapters
import w0.i_2

/**
 * Only groups the adapter objects; it holds no state of its own.
 */
public class reinitForVppa {
  public object AuthFailureError :
      Adapter<com.netflix.nfgsdk.internal.graphql.`data`.LeaderboardPlayerCenteredEntriesQuery.Data> {
    /**
     * A name's position in this list is the index matched by the when below, so reordering the
     * list means reordering the branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.`data`.LeaderboardPlayerCenteredEntriesQuery.Data {
      // Stays null when no index 0 is ever produced, and Data is then built with null.
      var _ngpLeaderboard: com.netflix.nfgsdk.internal.graphql.`data`.LeaderboardPlayerCenteredEntriesQuery.NgpLeaderboard? = null
      while (true) {
        // Any result other than 0 leaves the loop; the else branch is the loop's only exit.
        when (reader.C(RESPONSE_NAMES)) {
          // JSONException is wrapped by Adapters.c and then Adapters.b, exactly as in toJson, so
          // both directions must be changed together.
          0 -> _ngpLeaderboard = Adapters.b(Adapters.c(JSONException, true)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.`data`.LeaderboardPlayerCenteredEntriesQuery.Data(
        _ngpLeaderboard
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.`data`.LeaderboardPlayerCenteredEntriesQuery.Data,
    ) {
      writer.J("ngpLeaderboard")
      Adapters.b(Adapters.c(JSONException, true)).toJson(writer, customScalarAdapters,
          value.ngpLeaderboard)
    }
  }

  public object JSONException :
      Adapter<com.netflix.nfgsdk.internal.graphql.`data`.LeaderboardPlayerCenteredEntriesQuery.NgpLeaderboard> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.`data`.LeaderboardPlayerCenteredEntriesQuery.NgpLeaderboard {
      var __typename: String? = null
      while (true) {
        when (reader.C(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException with this message instead of building
      // NgpLeaderboard with a null type.
      checkNotNull(__typename) { "__typename was not found" }
      // Called after the typename loop and before NetworkError reads, so this order must be kept.
      reader.D()
      // The fragment's fields are read only when the typename matches
      var noConnectionError: com.netflix.nfgsdk.internal.graphql.`data`.LeaderboardPlayerCenteredEntriesQuery.OnNGPLeaderboard? =
          null
      // When the check fails, onNGPLeaderboard stays null and NetworkError reads nothing.
      if (i_2.a(i_2.c("NGPLeaderboard"), customScalarAdapters.f(), __typename)) {
        noConnectionError = NetworkError.fromJson(reader, customScalarAdapters)
      }
      return com.netflix.nfgsdk.internal.graphql.`data`.LeaderboardPlayerCenteredEntriesQuery.NgpLeaderboard(
        __typename,
        noConnectionError
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.`data`.LeaderboardPlayerCenteredEntriesQuery.NgpLeaderboard,
    ) {
      writer.J("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
      // NetworkError.toJson gets no key of its own here, so name and playerCentricEntries are
      // written beside __typename in the same object.
      if (value.onNGPLeaderboard != null) {
        NetworkError.toJson(writer, customScalarAdapters, value.onNGPLeaderboard!!)
      }
    }
  }

  public object NetworkError :
      Adapter<com.netflix.nfgsdk.internal.graphql.`data`.LeaderboardPlayerCenteredEntriesQuery.OnNGPLeaderboard> {
    /**
     * Index 0 fills name and index 1 fills playerCentricEntries; any other result ends the loop.
     */
    private val RESPONSE_NAMES: List<String> = listOf("name", "playerCentricEntries")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.`data`.LeaderboardPlayerCenteredEntriesQuery.OnNGPLeaderboard {
      var _name: String? = null
      var _playerCentricEntries: com.netflix.nfgsdk.internal.graphql.`data`.LeaderboardPlayerCenteredEntriesQuery.PlayerCentricEntries? =
          null
      while (true) {
        when (reader.C(RESPONSE_NAMES)) {
          0 -> _name = Adapters.a.fromJson(reader, customScalarAdapters)
          1 -> _playerCentricEntries =
              Adapters.b(Adapters.c(ParseError, true)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Unlike __typename, a missing name fails through the !! below with a NullPointerException
      // that carries no message.
      return com.netflix.nfgsdk.internal.graphql.`data`.LeaderboardPlayerCenteredEntriesQuery.OnNGPLeaderboard(
        _name!!,
        _playerCentricEntries
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.`data`.LeaderboardPlayerCenteredEntriesQuery.OnNGPLeaderboard,
    ) {
      writer.J("name")
      Adapters.a.toJson(writer, customScalarAdapters, value.name)
      writer.J("playerCentricEntries")
      // ParseError is wrapped the same way as in fromJson.
      Adapters.b(Adapters.c(ParseError, true)).toJson(writer, customScalarAdapters,
          value.playerCentricEntries)
    }
  }

  public object ParseError :
      Adapter<com.netflix.nfgsdk.internal.graphql.`data`.LeaderboardPlayerCenteredEntriesQuery.PlayerCentricEntries> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.`data`.LeaderboardPlayerCenteredEntriesQuery.PlayerCentricEntries {
      var __typename: String? = null
      while (true) {
        when (reader.C(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      checkNotNull(__typename) { "__typename was not found" }
      // Called between the typename loop and the connection read, matching the order in
      // JSONException.
      reader.D()
      // The fragment's fields are read only when the typename matches
      var nGPLeaderboard_EntriesConnection: Request.LeaderboardEntries? = null
      // Checks against the connection type's name rather than NGPLeaderboard; on a mismatch
      // leaderboardEntries stays null.
      if (i_2.a(i_2.c("NGPLeaderboard_EntriesConnection"),
              customScalarAdapters.f(), __typename)) {
        nGPLeaderboard_EntriesConnection =
            PagedConnectionAdapters.PagedConnectionAdapter.fromJson(reader, customScalarAdapters)
      }
      return com.netflix.nfgsdk.internal.graphql.`data`.LeaderboardPlayerCenteredEntriesQuery.PlayerCentricEntries(
        __typename,
        nGPLeaderboard_EntriesConnection
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.`data`.LeaderboardPlayerCenteredEntriesQuery.PlayerCentricEntries,
    ) {
      writer.J("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the connection's fields beside __typename only when they are present, mirroring the
      // conditional read in fromJson.
      if (value.leaderboardEntries != null) {
        PagedConnectionAdapters.PagedConnectionAdapter.toJson(writer, customScalarAdapters,
            value.leaderboardEntries!!)
      }
    }
  }
}
