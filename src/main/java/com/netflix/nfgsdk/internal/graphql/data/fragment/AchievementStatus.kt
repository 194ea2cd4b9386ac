/*
 * Holds an achievement's GraphQL type name plus two optional shapes: unlock times typed as Any, or
 * a locked achievement's hidden flag.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class AchievementStatus(
    val __typename: String,
    val onNGPAchievement_Unlocked: OnNGPAchievement_Unlocked?,
    val onNGPAchievement_Locked: OnNGPAchievement_Locked?
) {
    data class OnNGPAchievement_Unlocked(
        val unlockedAt: Any,
        val markedReadAt: Any?
    )

    data class OnNGPAchievement_Locked(
        val isHidden: Boolean
    )
}
