/*
 * Carries the achievement name and idempotent key for an unlock request.
 */
package com.netflix.nfgsdk.internal.graphql.data.types

data class AchievementUnlockInput(
  val achievementName: String,
  val idempotentKey: String,
) {
  /**
   * Prints the NGP schema name instead of the Kotlin class name.
   */
  override fun toString(): String =
      "NGPAchievement_UnlockInput(achievementName=$achievementName, idempotentKey=$idempotentKey)"
}
