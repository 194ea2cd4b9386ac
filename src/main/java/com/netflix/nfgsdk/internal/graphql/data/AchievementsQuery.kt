/*
 * Defines an Apollo query with no variables that requests the achievements list. rootField() and
 * document() describe the request, and adapter() turns the JSON reply into Data. Each
 * ngpAchievements entry keeps the server's __typename next to the fields read through the shared
 * Achievement fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapters.AchievementsAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement
import com.netflix.nfgsdk.internal.graphql.data.selections.AchievementSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments")
class AchievementsQuery : Query<AchievementsQuery.Data> {
  /**
   * The root is named data on QueryType, and AchievementSelections gives the runtime the field
   * tree to read the reply with, matching the fields named in document().
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
    .selections(AchievementSelections.selections)
    .build()

  /**
   * The achievement fragment spreads achievementStatus, which branches on __typename: unlocked
   * entries return unlockedAt and markedReadAt, and locked entries return only isHidden.
   */
  override fun document(): String =
      "query Achievements { ngpAchievements { __typename ...achievement } }  fragment achievementStatus on NGPAchievement_Status { __typename ... on NGPAchievement_Unlocked { unlockedAt markedReadAt } ... on NGPAchievement_Locked { isHidden } }  fragment achievement on NGPAchievement { name title lockedDescription lockedIconUrl unlockedDescription unlockedIconUrl status { __typename ...achievementStatus } }"

  override fun name(): String = "Achievements"

  override fun id(): String = "3afa30d90657901050d22a6723a2e8f34ebc242ad4f0db7f301cadfd658656fe"

  // The query takes no variables.
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * obj() wraps the Achievements adapter as a JSON object reader, and Apollo builds Data from the
   * response with it.
   */
  override fun adapter(): Adapter<AchievementsQuery.Data> =
      AchievementsAdapter.Achievements.obj()

  data class Data(
    val ngpAchievements: List<NgpAchievement>
  ) : Query.Data

  data class NgpAchievement(
    val __typename: String,
    val achievement: Achievement
  )

  companion object
}
