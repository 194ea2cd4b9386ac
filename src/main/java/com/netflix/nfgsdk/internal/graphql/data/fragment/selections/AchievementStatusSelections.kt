/*
 * Lists the fields of an achievement status for each of its two concrete types, matching what
 * AchievementStatusAdapter reads. After a shared __typename it asks for unlockedAt and
 * markedReadAt when unlocked, and isHidden when locked.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import w0.*
import com.netflix.nfgsdk.internal.graphql.data.type.Booleans
import com.netflix.nfgsdk.internal.graphql.data.type.DateTimes
import com.netflix.nfgsdk.internal.graphql.data.type.Typenames
import w0.l_2
import w0.m_2
import w0.n_2
import w0.r_2

object AchievementStatusSelections {
  /**
   * Only unlockedAt is wrapped with n_2.b. In step with this, the adapter requires unlockedAt but
   * lets markedReadAt stay null.
   */
  private val unlockedSelections: List<r_2> = listOf(
    CompiledField.Builder("unlockedAt", n_2.b(DateTimes.type())).b(),
    CompiledField.Builder("markedReadAt", DateTimes.type()).b()
  )

  private val lockedSelections: List<r_2> = listOf(
    CompiledField.Builder("isHidden", n_2.b(Booleans.type())).b()
  )

  private val rootSelections: List<r_2> = listOf(
    CompiledField.Builder("__typename", n_2.b(Typenames.type())).b(),
    CompiledFragment.Builder("NGPAchievement_Unlocked", listOf("NGPAchievement_Unlocked")).b(unlockedSelections).a(),
    CompiledFragment.Builder("NGPAchievement_Locked", listOf("NGPAchievement_Locked")).b(lockedSelections).a()
  )

  @JvmStatic
  fun root(): List<r_2> = rootSelections
}
