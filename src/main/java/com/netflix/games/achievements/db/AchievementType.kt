/*
 * Names two achievement kinds, GOAL_BASED and STAT_BASED, with an empty companion.
 */
package com.netflix.games.achievements.db

enum class AchievementType {
  GOAL_BASED, STAT_BASED;

  companion object
}
