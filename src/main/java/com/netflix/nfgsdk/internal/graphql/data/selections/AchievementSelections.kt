/*
 * Builds, once, the nested list of compiled fields that an ngpAchievements request selects. The
 * top field wraps Achievement in n_2.b, n_2.a and n_2.b again, and nests achievementFields under
 * it. The private lists are declared inner-first because an object's properties initialize in
 * order, so each list already exists when the next one embeds it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import w0.*
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.AchievementSelections as AchievementFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Achievement
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import w0.l_2
import w0.m_2
import w0.n_2
import w0.r_2

/** Compiled selection set of the ngpAchievements operation. */
object AchievementSelections {
    /**
     * __typename sits beside the NGPAchievement fragment so each item's concrete type can be
     * matched against the fragment's type condition before AchievementFragmentSelections.root()
     * applies.
     */
    private val achievementFields: List<r_2> = listOf(
        CompiledField.Builder("__typename", n_2.b(GraphQLString.Companion.type)).b(),
        CompiledFragment.Builder("NGPAchievement", listOf("NGPAchievement")).b(
            AchievementFragmentSelections.root()
        ).a(),
    )

    private val achievements: List<r_2> = listOf(
        CompiledField.Builder("ngpAchievements", n_2.b(n_2.a(n_2.b(Achievement.Companion.type)))).c(
            achievementFields
        ).b(),
    )

    @JvmStatic
    val selections: List<r_2> = achievements
}
