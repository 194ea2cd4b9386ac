package com.netflix.games.achievements.requests

import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.db.AchievementEntry

/** The achievement requests (unlock, notify); each answers one Result an entry. */
interface AchievementRequests {
    sealed class Result {
        abstract val status: AchievementStatus
        abstract val entry: AchievementEntry?

        /** The entry as the server now has it. */
        data class Success(override val entry: AchievementEntry) : Result() {
            override val status: AchievementStatus = AchievementStatus.OK
        }

        data class Failure(
            override val status: AchievementStatus,
            val achievementEntry: AchievementEntry?,
            val description: String?,
        ) : Result() {
            override val entry: AchievementEntry? get() = achievementEntry
        }
    }
}

/** The requests' default set. */
class DefaultAchievementRequests : AchievementRequests
