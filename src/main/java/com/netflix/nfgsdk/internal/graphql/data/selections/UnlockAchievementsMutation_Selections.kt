/*
 * Describes the ngpAchievement_unlock mutation field, which takes input from the variable of that
 * name, and the per-type branches of its outcome, chosen by __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.netflix.nfgsdk.internal.graphql.data.type.DateTimes
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.UnlockOutcomeType
import w0.*

/** Compiled selection set of the unlockAchievements mutation. */
object UnlockAchievementsMutation_Selections {
  // Fields of NGPAchievement_UnlockSuccess; unlockedAt is the DateTime scalar mapped to
  // kotlin.Any, so it is not parsed into a date type here.
  private val success: List<r_2> = listOf(
    CompiledField.Builder("achievementName", n_2.b(GraphQLString.type)).b(),
    CompiledField.Builder("idempotentKey", n_2.b(GraphQLString.type)).b(),
    CompiledField.Builder("unlockedAt", n_2.b(DateTimes.type())).b(),
  )

  // One list serves both NGPAchievement_UnknownAchievementError and
  // NGPAchievement_ArchivedAchievementError, so adding a field here changes what both error
  // branches read.
  private val message: List<r_2> = listOf(CompiledField.Builder("message", GraphQLString.type).b())

  private val unlock: List<r_2> = listOf(
    CompiledField.Builder("__typename", n_2.b(GraphQLString.type)).b(),
    CompiledFragment.Builder("NGPAchievement_UnlockSuccess", listOf("NGPAchievement_UnlockSuccess")).b(success).a(),
    CompiledFragment.Builder("NGPAchievement_UnknownAchievementError", listOf("NGPAchievement_UnknownAchievementError")).b(message).a(),
    CompiledFragment.Builder("NGPAchievement_ArchivedAchievementError", listOf("NGPAchievement_ArchivedAchievementError")).b(message).a(),
  )

  val selections: List<r_2> = listOf(
    CompiledField.Builder("ngpAchievement_unlock", n_2.b(n_2.a(n_2.b(UnlockOutcomeType.type))))
      .a(listOf(k_2("input", t_2("input")))).c(unlock).b(),
  )
}
