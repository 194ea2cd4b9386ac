/*
 * Describes, as static lists, the fields requested for an achievement: its name, title, locked and
 * unlocked texts, icon URLs and a status object. The status selection reuses
 * AchievementStatusSelections, so changes there also change what root() returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import w0.*
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementStatuses
import com.netflix.nfgsdk.internal.graphql.data.type.Strings
import com.netflix.nfgsdk.internal.graphql.data.type.Typenames
import com.netflix.nfgsdk.internal.graphql.data.type.Urls
import w0.l_2
import w0.m_2
import w0.n_2
import w0.r_2

object AchievementSelections {
  /**
   * Status asks for __typename plus a fragment on NGPAchievement_Status that applies to either
   * possible type. That fragment's fields come from AchievementStatusSelections.root().
   */
  private val statusSelections: List<r_2> = listOf(
    CompiledField.Builder("__typename", n_2.b(Typenames.type())).b(),
    CompiledFragment.Builder("NGPAchievement_Status", listOf("NGPAchievement_Unlocked", "NGPAchievement_Locked"))
      .b(AchievementStatusSelections.root()).a()
  )

  private val rootSelections: List<r_2> = listOf(
    CompiledField.Builder("name", n_2.b(Strings.type())).b(),
    CompiledField.Builder("title", n_2.b(Typenames.type())).b(),
    CompiledField.Builder("lockedDescription", n_2.b(Typenames.type())).b(),
    CompiledField.Builder("lockedIconUrl", Urls.type()).b(),
    CompiledField.Builder("unlockedDescription", n_2.b(Typenames.type())).b(),
    CompiledField.Builder("unlockedIconUrl", Urls.type()).b(),
    CompiledField.Builder("status", n_2.b(AchievementStatuses.type())).c(statusSelections).b()
  )

  /**
   * Returns the same shared list on each call rather than building a new one.
   */
  @JvmStatic
  fun root(): List<r_2> = rootSelections
}
