/*
 * Holds one achievement's name, title, locked and unlocked descriptions and icon URLs, plus a
 * Status pairing a __typename with AchievementStatus.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class Achievement(
    val name: String,
    val title: String,
    val lockedDescription: String,
    val lockedIconUrl: Any?,
    val unlockedDescription: String,
    val unlockedIconUrl: Any?,
    val status: Status
) {
    data class Status(
        val __typename: String,
        val achievementStatus: AchievementStatus
    )
}
