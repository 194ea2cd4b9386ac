/*
 * Converts leaderboard entries to and from JSON. SendAdapter handles position, rank, statValue and
 * player, and delegates player to PlayerAdapter. PlayerAdapter reads __typename and then has
 * PublicUserAdapter read the user fields from that same JSON object, so the player object carries
 * both sets of keys side by side. All four entry fields are required, and fromJson fails when any
 * of them is absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import w0.a_2
import w0.b_2
import w0.u_2

class SendAdapters {

  object PlayerAdapter : a_2<LeaderboardEntry.Player> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): LeaderboardEntry.Player {
      var __typename: String? = null

      while (true) {
        when (reader.C(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the !! checks elsewhere, an absent __typename fails here with a named
      // IllegalStateException before the user fields are read.
      if (__typename == null) throw IllegalStateException("__typename was not found")

      // The PublicUser fragment is read from the same object
      reader.D()
      val publicUser = PublicUserAdapters.PublicUserAdapter.fromJson(reader, customScalarAdapters)

      return LeaderboardEntry.Player(
        __typename = __typename,
        publicUser = publicUser
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: LeaderboardEntry.Player) {
      writer.J("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)

      // No key is passed to writer.J before this call, so the user fields land in the player
      // object right after __typename, mirroring how fromJson reads them.
      PublicUserAdapters.PublicUserAdapter.toJson(writer, customScalarAdapters, value.publicUser)

    }
  }

  object SendAdapter : a_2<LeaderboardEntry> {
    private val RESPONSE_NAMES: List<String> = listOf("position", "rank", "statValue", "player")

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): LeaderboardEntry {
      var position: Int? = null
      var rank: Int? = null
      var statValue: Any? = null
      var player: LeaderboardEntry.Player? = null

      while (true) {
        when (reader.C(RESPONSE_NAMES)) {
          0 -> position = b_2.b.fromJson(reader, customScalarAdapters)
          1 -> rank = b_2.b.fromJson(reader, customScalarAdapters)
          // statValue is typed Any, so its value is kept without a fixed Kotlin type.
          2 -> statValue = b_2.g.fromJson(reader, customScalarAdapters)
          3 -> player = b_2.c(PlayerAdapter, true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each !! throws a NullPointerException if its field never appeared, for example in a
      // response lacking rank.
      return LeaderboardEntry(
        position = position!!,
        rank = rank!!,
        statValue = statValue!!,
        player = player!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: LeaderboardEntry) {
      writer.J("position")
      b_2.b.toJson(writer, customScalarAdapters, value.position)

      writer.J("rank")
      b_2.b.toJson(writer, customScalarAdapters, value.rank)

      writer.J("statValue")
      b_2.g.toJson(writer, customScalarAdapters, value.statValue)

      writer.J("player")
      b_2.c(PlayerAdapter, true).toJson(writer, customScalarAdapters, value.player)

    }
  }
}
