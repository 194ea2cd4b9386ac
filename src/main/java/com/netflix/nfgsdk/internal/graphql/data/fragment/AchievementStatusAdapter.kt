/*
 * Reads and writes an achievement status, a value whose __typename decides which of two inline
 * fragments it carries. StatusAdapter reads __typename first, then hands the same reader to
 * TimestampsAdapter for the unlocked case or to HiddenAdapter for the locked case, leaving the
 * other field null. On output it writes __typename and then whichever fragment is non-null,
 * through the same two adapters.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import w0.a_2
import w0.b_2
import w0.i_2
import w0.u_2

class AchievementStatusAdapter {
  object StatusAdapter : a_2<AchievementStatus> {
    private val typenameNames = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2):
        AchievementStatus {
      var __typename: String? = null
      // Keeps reading while the lookup yields 0; any other result ends the loop, so only
      // __typename is taken in this pass.
      while (true) {
        when (reader.C(typenameNames)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename throws IllegalStateException with this message, because both type
      // checks below need it.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each fragment is read only when __typename is one of its possible types.
      reader.D()
      var unlocked = if(i_2.a(
        i_2.c("NGPAchievement_Unlocked"), customScalarAdapters.f(),
        __typename
      )) {
        TimestampsAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      reader.D()
      var locked = if(i_2.a(
        i_2.c("NGPAchievement_Locked"), customScalarAdapters.f(),
        __typename
      )) {
        HiddenAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      // Tracing it through: for __typename "NGPAchievement_Unlocked", onNGPAchievement_Locked
      // stays null, and the reverse holds for "NGPAchievement_Locked". Any other typename leaves
      // both fields null.
      return AchievementStatus(
        __typename = __typename,
        onNGPAchievement_Unlocked = unlocked,
        onNGPAchievement_Locked = locked
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: AchievementStatus) {
      writer.J("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)

      // Fragments get no key of their own here. Their adapters write onto the same writer right
      // after __typename, and a null fragment writes nothing.
      value.onNGPAchievement_Unlocked?.let { TimestampsAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPAchievement_Locked?.let { HiddenAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object HiddenAdapter : a_2<AchievementStatus.OnNGPAchievement_Locked> {
    private val isHiddenNames = listOf(
      "isHidden"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2):
        AchievementStatus.OnNGPAchievement_Locked {
      var isHidden: Boolean? = null
      while (true) {
        when (reader.C(isHiddenNames)) {
          0 -> isHidden = b_2.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws NullPointerException when isHidden was absent from the input.
      return AchievementStatus.OnNGPAchievement_Locked(
        isHidden = isHidden!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: AchievementStatus.OnNGPAchievement_Locked) {
      writer.J("isHidden")
      b_2.f.toJson(writer, customScalarAdapters, value.isHidden)
    }
  }

  object TimestampsAdapter : a_2<AchievementStatus.OnNGPAchievement_Unlocked> {
    private val timestampNames = listOf(
      "unlockedAt",
      "markedReadAt"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2):
        AchievementStatus.OnNGPAchievement_Unlocked {
      var unlockedAt: Any? = null
      var markedReadAt: Any? = null
      while (true) {
        when (reader.C(timestampNames)) {
          0 -> unlockedAt = b_2.g.fromJson(reader, customScalarAdapters)
          1 -> markedReadAt = b_2.m.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // unlockedAt is required and throws NullPointerException when absent, while markedReadAt may
      // stay null.
      return AchievementStatus.OnNGPAchievement_Unlocked(
        unlockedAt = unlockedAt!!,
        markedReadAt = markedReadAt
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: AchievementStatus.OnNGPAchievement_Unlocked) {
      writer.J("unlockedAt")
      b_2.g.toJson(writer, customScalarAdapters, value.unlockedAt)

      // markedReadAt is passed to its adapter even when null, unlike the whole fragments in
      // StatusAdapter.toJson, which are skipped when null.
      writer.J("markedReadAt")
      b_2.m.toJson(writer, customScalarAdapters, value.markedReadAt)
    }
  }
}
