package com.netflix.nfgsdk.internal.graphql.data.selections

import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.AchievementFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Achievement
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import w0.l_2
import w0.m_2
import w0.n_2
import w0.r_2

/** Compiled selection set of the ngpAchievements operation. */
object AchievementSelections {
    /**
     * The achievement fields come from AchievementFragmentSelections, so any change there also
     * alters this query.
     */
    private val achievementFields: List<r_2> = listOf(
        l_2.a_2("__typename", n_2.b(GraphQLString.Companion.type)).b(),
        m_2.a_2("NGPAchievement", listOf("NGPAchievement")).b(
            AchievementFragmentSelections.selections
        ).a(),
    )

    /**
     * No argument list is attached to ngpAchievements.
     */
    private val achievements: List<r_2> = listOf(
        l_2.a_2("ngpAchievements", n_2.b(n_2.a(n_2.b(Achievement.Companion.type)))).c(
            achievementFields
        ).b(),
    )

    @JvmStatic
    val selections: List<r_2> = achievements
}
