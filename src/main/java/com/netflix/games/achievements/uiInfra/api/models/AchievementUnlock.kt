package com.netflix.games.achievements.uiInfra.api.models

import java.util.Date

sealed interface AchievementUnlock : Comparable<AchievementUnlock> {
    /**
     * Unlocked entries come before locked ones; unlocked entries are ordered newest first
     * (entries without a date last), locked entries put visible ones before hidden ones.
     */
    object UnlockOrder {
        fun compare(error: AchievementUnlock, other: AchievementUnlock): Int {
            return when {
                // Any unlocked entry precedes any locked one, regardless of date or hidden flag.
                error is Unlocked && other is Locked -> -1
                error is Locked && other is Unlocked -> 1
                // Newest first: negating compareTo reverses Date's ascending order, and an undated
                // entry sorts after any dated one.
                error is Unlocked && other is Unlocked -> when {
                    error.unlockedDate == null && other.unlockedDate == null -> 0
                    error.unlockedDate == null -> 1
                    other.unlockedDate == null -> -1
                    else -> -error.unlockedDate.compareTo(other.unlockedDate)
                }

                // Visible locked entries sort before hidden ones; equal hidden flags tie at 0.
                error is Locked && other is Locked -> when {
                    error.hidden == other.hidden -> 0
                    error.hidden -> 1
                    else -> -1
                }

                else -> 0
            }
        }
    }

    /**
     * The [hidden] determines the sorting order of the items.
     */
    data class Locked(
        val type: LockedType = LockedType.Default,
        val hidden: Boolean = false
    ) : AchievementUnlock {
        /**
         * Both subtypes delegate to UnlockOrder, so mixed Locked/Unlocked comparisons agree in
         * either direction.
         */
        override fun compareTo(other: AchievementUnlock) = UnlockOrder.compare(this, other)
    }

    data class Unlocked(
        val unlockedDate: Date?,
        val isNotified: Boolean
    ) : AchievementUnlock {
        override fun compareTo(other: AchievementUnlock) = UnlockOrder.compare(this, other)
    }
}
