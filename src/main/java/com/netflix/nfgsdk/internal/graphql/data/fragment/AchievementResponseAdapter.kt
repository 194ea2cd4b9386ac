/*
 * Converts Achievement to and from JSON. AchievementAdapter fills each field from the index that
 * reader.C returns for RESPONSE_NAMES, and hands the status field to StatusAdapter. StatusAdapter
 * reads __typename and calls reader.D(). AchievementStatusAdapter.StatusAdapter then reads the
 * remaining status fields. Writing follows the same order and the same adapters, field for field.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import w0.a_2
import w0.b_2
import w0.u_2

object AchievementResponseAdapter {
  object AchievementAdapter : a_2<Achievement> {
    /**
     * Each position here is the index that a fromJson branch tests, so index 3 is lockedIconUrl
     * and 6 is status. Reordering this list without the branches would fill the wrong fields.
     */
    private val RESPONSE_NAMES = listOf<String>(
      "name",
      "title",
      "lockedDescription",
      "lockedIconUrl",
      "unlockedDescription",
      "unlockedIconUrl",
      "status",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): Achievement {
      var name: String? = null
      var title: String? = null
      var lockedDescription: String? = null
      var lockedIconUrl: Any? = null
      var unlockedDescription: String? = null
      var unlockedIconUrl: Any? = null
      var status: Achievement.Status? = null
      // The loop ends on any result outside 0 to 6. If a branch runs twice, the later value
      // overwrites the earlier one.
      while (true) {
        when (reader.C(RESPONSE_NAMES)) {
          0 -> name = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> title = b_2.a.fromJson(reader, customScalarAdapters)
          2 -> lockedDescription = b_2.a.fromJson(reader, customScalarAdapters)
          // The icon URLs are read with b_2.m instead of b_2.a into Any? locals, and may stay
          // null.
          3 -> lockedIconUrl = b_2.m.fromJson(reader, customScalarAdapters)
          4 -> unlockedDescription = b_2.a.fromJson(reader, customScalarAdapters)
          5 -> unlockedIconUrl = b_2.m.fromJson(reader, customScalarAdapters)
          // status is parsed by StatusAdapter through b_2.c with true, the same wrapping that
          // toJson uses.
          6 -> status = b_2.c(StatusAdapter,
              true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The required fields use !!, so a response lacking name, title, either description or
      // status throws NullPointerException here. Only the two icon URLs may be absent.
      return Achievement(
        name = name!!,
        title = title!!,
        lockedDescription = lockedDescription!!,
        lockedIconUrl = lockedIconUrl,
        unlockedDescription = unlockedDescription!!,
        unlockedIconUrl = unlockedIconUrl,
        status = status!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: u_2,
      value: Achievement,
    ) {
      // Keys are written in RESPONSE_NAMES order, each followed by its value through the adapter
      // that fromJson uses for that field.
      writer.J("name")
      b_2.a.toJson(writer, customScalarAdapters, value.name)
      writer.J("title")
      b_2.a.toJson(writer, customScalarAdapters, value.title)
      writer.J("lockedDescription")
      b_2.a.toJson(writer, customScalarAdapters, value.lockedDescription)
      writer.J("lockedIconUrl")
      b_2.m.toJson(writer, customScalarAdapters, value.lockedIconUrl)
      writer.J("unlockedDescription")
      b_2.a.toJson(writer, customScalarAdapters, value.unlockedDescription)
      writer.J("unlockedIconUrl")
      b_2.m.toJson(writer, customScalarAdapters, value.unlockedIconUrl)
      writer.J("status")
      b_2.c(StatusAdapter,
          true).toJson(writer, customScalarAdapters, value.status)
    }
  }

  object StatusAdapter : a_2<Achievement.Status> {
    private val TYPENAME_NAMES = listOf<String>(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): Achievement.Status {
      var __typename: String? = null
      while (true) {
        // Only __typename is matched here; any other result ends the loop.
        when (reader.C(TYPENAME_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If no __typename was read, this throws IllegalStateException with this message before any
      // status fields are parsed.
      checkNotNull(__typename) { "__typename was not found" }
      // Rewind so the achievement status fields are read from the same object
      reader.D()
      val achievementStatus = AchievementStatusAdapter.StatusAdapter.fromJson(reader, customScalarAdapters)
      return Achievement.Status(
        __typename = __typename,
        achievementStatus = achievementStatus
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: u_2,
      value: Achievement.Status,
    ) {
      // __typename goes first and the status fields follow, mirroring the order in which fromJson
      // reads them.
      writer.J("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      AchievementStatusAdapter.StatusAdapter.toJson(writer, customScalarAdapters, value.achievementStatus)
    }
  }
}
