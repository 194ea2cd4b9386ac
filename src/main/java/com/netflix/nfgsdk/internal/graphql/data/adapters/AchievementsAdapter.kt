/*
 * Converts the achievements query result between JSON and its data classes. Achievements reads the
 * top-level object holding the ngpAchievements list and passes each list element to
 * NgpAchievement. NgpAchievement reads __typename, rewinds the reader and has the achievement
 * fragment adapter read that same object into a nested value. Writing goes the other way and puts
 * __typename and the fragment fields into one flat JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapters

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import w0.Adapter
import w0.Adapters
import w0.CustomScalarAdapters

object AchievementsAdapter {
  object Achievements : Adapter<com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery.Data> {
    /**
     * selectName returns a position in this list, so its order must match the when branches in
     * fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("ngpAchievements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery.Data {
      var ngpAchievements: List<com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery.NgpAchievement>? = null

      // The loop ends once selectName returns no listed position, which happens when the object's
      // names run out; a repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list itself is non-null. obj is given true for its elements, and NgpAchievement
          // reads each element object twice by rewinding.
          0 -> ngpAchievements = Adapters.list(Adapters.obj(NgpAchievement, true)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery.Data(
        ngpAchievements = ngpAchievements!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery.Data
    ) {
      // Only a name and value are written, so the caller must already have opened the enclosing
      // object.
      writer.name("ngpAchievements")
      Adapters.list(Adapters.obj(NgpAchievement, true)).toJson(writer, customScalarAdapters, value.ngpAchievements)
    }
  }

  object NgpAchievement : Adapter<com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery.NgpAchievement> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery.NgpAchievement {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If __typename is missing, this throws IllegalStateException before any rewind happens.
      check(__typename != null) {
        "__typename was not found".toString()
      }
      // Read the same object again from its start for the fragment fields.
      reader.rewind()
      // After the rewind, the fragment adapter receives the whole object again, including the
      // fields the first pass did not take.
      val fragment = com.netflix.nfgsdk.internal.graphql.data.fragment.AchievementResponseAdapter.AchievementAdapter.fromJson(reader, customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery.NgpAchievement(
        __typename = __typename,
        achievement = fragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery.NgpAchievement
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields go into the same JSON object right after __typename, with no nested
      // name, which mirrors how fromJson reads both from one object.
      com.netflix.nfgsdk.internal.graphql.data.fragment.AchievementResponseAdapter.AchievementAdapter.toJson(writer, customScalarAdapters, value.achievement)
    }
  }
}
