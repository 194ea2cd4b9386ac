/*
 * Loads the achievement list for one profile through a GraphQL query and turns each returned item
 * into an AchievementEntry. The single suspend method first rejects a missing profile, then runs
 * the query, then maps each item by the concrete GraphQL type of its progress status, so unlocked,
 * locked and any other kind get different lock, hidden and timestamp values. Empty replies and
 * Apollo exceptions become Failure results with distinct statuses, and each item's position in the
 * reply is stored on its entry.
 */
package com.netflix.games.achievements.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.AchievementUtils
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.NotificationState
import com.netflix.games.achievements.db.AchievementType
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery
import com.netflix.nfgsdk.internal.graphql.data.b.NgpAchievementLockedType as LockedProgress
import com.netflix.nfgsdk.internal.graphql.data.types.AchievementUnlocked as UnlockedProgress
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository

class FetchAchievementsRequest(
    private val profileGuid: String?,
    private val graphQLRepository: GraphQLRepository,
) {
    suspend fun fetchAchievements(): AchievementsService.AchievementsResult {
        // A null profile fails at once, and no query is sent.
        return if (profileGuid == null) {
            AchievementsService.AchievementsResult.Failure(
                AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED
            )
        } else try {
            val response = graphQLRepository.fetchAchievements(
                AchievementsQuery(), profileGuid
            )
            val achievementsDetail = response.data?.ngpAchievements
            Log.d(
                TAG,
                "got achievements %s",
                achievementsDetail
            )
            val achievementsEntries =
                emptyList<AchievementEntry>().toMutableList()
            // Both a null and an empty list map to ERROR_UNAVAILABLE, so this method never returns
            // an empty list as Success.
            if (achievementsDetail == null || achievementsDetail.isEmpty()) {
                AchievementsService.AchievementsResult.Failure(AchievementStatus.ERROR_UNAVAILABLE)
            } else {
                // The index is the item's position in the reply and is passed as the last
                // constructor argument, so the first item gets 0, the second 1, and so on.
                achievementsDetail.mapIndexed { index, achievement ->
                    val achievementFragment = achievement.achievement
                    val progress = achievementFragment.status
                    val achievementDetail = progress.achievementStatus
                    // Stays NOT_NOTIFIED unless the unlocked branch finds a markedReadAt value.
                    var notificationState = NotificationState.NOT_NOTIFIED
                    val typename = achievementDetail.__typename
                    // These vals are declared without values, and each branch below assigns every
                    // one of them exactly once, as Kotlin requires before they are used in the
                    // constructor call.
                    val unlockedAtMs: Long?
                    val notifiedAtMs: Long?
                    val isHidden: Boolean
                    val isLocked: Boolean
                    // The concrete GraphQL type of the progress decides which fields apply.
                    if (typename == UnlockedProgress.type().name) {
                        val unlockedProgress = achievementDetail.onNGPAchievement_Unlocked
                        unlockedAtMs = AchievementUtils.parseRfc3339(unlockedProgress?.unlockedAt.toString())
                        // A read marker sets both the notified time and the NOTIFIED state;
                        // without it the entry is unlocked but still NOT_NOTIFIED.
                        if (achievementDetail.onNGPAchievement_Unlocked?.markedReadAt != null) {
                            notifiedAtMs = AchievementUtils.parseRfc3339(
                                achievementDetail.onNGPAchievement_Unlocked.markedReadAt.toString()
                            )
                            notificationState = NotificationState.NOTIFIED
                        } else {
                            notifiedAtMs = null
                        }
                        isHidden = false
                        isLocked = false
                    } else if (typename == LockedProgress.get().name) {
                        // A missing locked fragment or a missing isHidden value counts as not
                        // hidden.
                        isHidden = achievementDetail.onNGPAchievement_Locked?.isHidden ?: false
                        isLocked = true
                        unlockedAtMs = null
                        notifiedAtMs = null
                    } else {
                        // Any other type name is treated as locked and visible, with no
                        // timestamps.
                        isLocked = true
                        unlockedAtMs = null
                        notifiedAtMs = null
                        isHidden = false
                    }
                    // Achievement type is always GOAL_BASED here; the reply carries none.
                    AchievementEntry(
                        profileGuid,
                        achievementFragment.name,
                        notificationState,
                        null,
                        null,
                        achievementFragment.title,
                        achievementFragment.lockedDescription,
                        achievementFragment.unlockedDescription,
                        achievementFragment.lockedIconUrl?.toString(),
                        achievementFragment.unlockedIconUrl?.toString(),
                        null,
                        unlockedAtMs,
                        notifiedAtMs,
                        AchievementType.GOAL_BASED,
                        null,
                        0L,
                        isHidden,
                        isLocked,
                        false,
                        index
                    )
                }.toCollection(achievementsEntries)
                AchievementsService.AchievementsResult.Success(achievementsEntries)
            }
        } catch (exception: ApolloException) {
            // Network failures are kept apart from every other Apollo error; exceptions that are
            // not ApolloException are not caught here and reach the caller.
            if (exception is ApolloNetworkException) {
                AchievementsService.AchievementsResult.Failure(AchievementStatus.ERROR_NETWORK)
            } else {
                AchievementsService.AchievementsResult.Failure(AchievementStatus.ERROR_INTERNAL)
            }
        }
    }

    companion object {
        private const val TAG = "nf_achievements_RequestAchievements"
    }
}
