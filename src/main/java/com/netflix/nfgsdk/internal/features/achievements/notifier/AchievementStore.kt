/*
 * Holds unlocked achievements awaiting display and the ids already shown, under one lock so the
 * notifier's callbacks and unlock calls can touch both sets.
 */
package com.netflix.nfgsdk.internal.features.achievements.notifier

import com.netflix.games.achievements.uiInfra.api.models.Achievement

import java.util.HashSet
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

internal class AchievementStore {
  private val lock = ReentrantLock()

  private val achievements = HashSet<Achievement>()
  private val ids = HashSet<String>()

  fun addIds(achievementIds: List<String>) {
    lock.withLock {
      ids.addAll(achievementIds)
    }
  }

  fun drainPending(): List<Achievement> {
    return lock.withLock {
      // Achievements whose id was recorded are dropped here rather than in addIds; the others stay
      // and are returned on every call until shown.
      achievements.removeAll { ids.contains(it.id) }

      achievements.toList()
    }
  }

  fun addAchievements(achievements: List<Achievement>) {
    lock.withLock {
      this.achievements.addAll(achievements)
    }
  }
}
