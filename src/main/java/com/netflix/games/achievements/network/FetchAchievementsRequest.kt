package com.netflix.games.achievements.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.AchievementsMetadata
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.NotificationState
import com.netflix.games.achievements.db.ProgressType
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery
import com.netflix.nfgsdk.internal.graphql.data.type.LockedProgress
import com.netflix.nfgsdk.internal.graphql.data.type.UnlockedProgress
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository

class FetchAchievementsRequest(
    private val profileGuid: String?,
    private val graphQLRepository: GraphQLRepository,
) {
    suspend fun fetchAchievements(): AchievementsService.AchievementsResult {
        // With no profile there is no network call; the failure is returned at once.
        return if (profileGuid == null) {
            AchievementsService.AchievementsResult.Failure(
                AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED
            )
        } else try {
            val response = graphQLRepository.fetchAchievements(
                AchievementsQuery(), profileGuid
            )
            val achievementsDetail = response.c?.achievements
            Log.d(
                TAG,
                "got achievements %s",
                achievementsDetail
            )
            val achievementsEntries =
                emptyList<AchievementEntry>().toMutableList()
            // A null or empty list counts as unavailable, so Success never carries an empty list.
            if (achievementsDetail == null || achievementsDetail.isEmpty()) {
                AchievementsService.AchievementsResult.Failure(AchievementStatus.ERROR_UNAVAILABLE)
            } else {
                // index records each achievement's position in the response order.
                achievementsDetail.mapIndexed { index, achievement ->
                    val achievementFragment = achievement.achievementFragment
                    val progress = achievementFragment.progress
                    val achievementDetail = progress.progressFragment
                    var notificationState = NotificationState.NOT_NOTIFIED
                    val typename = achievementDetail.__typename
                    val unlockedAtMs: Long?
                    val notifiedAtMs: Long?
                    val isHidden: Boolean
                    val isLocked: Boolean
                    // The concrete GraphQL type of the progress decides which fields apply.
                    if (typename == UnlockedProgress.type.a()) {
                        val unlockedProgress = achievementDetail.onUnlockedProgress
                        unlockedAtMs = AchievementsMetadata.parseTimestamp(unlockedProgress?.unlockedAt.toString())
                        // Only an unlocked achievement with notifiedAt is marked NOTIFIED; all
                        // others stay NOT_NOTIFIED.
                        if (achievementDetail.onUnlockedProgress?.notifiedAt != null) {
                            notifiedAtMs = AchievementsMetadata.parseTimestamp(
                                achievementDetail.onUnlockedProgress.notifiedAt.toString()
                            )
                            notificationState = NotificationState.NOTIFIED
                        } else {
                            notifiedAtMs = null
                        }
                        isHidden = false
                        isLocked = false
                    } else if (typename == LockedProgress.type.a()) {
                        isHidden = achievementDetail.onLockedProgress?.isHidden ?: false
                        isLocked = true
                        unlockedAtMs = null
                        notifiedAtMs = null
                    } else {
                        // Any other progress type is treated as locked and not hidden.
                        isLocked = true
                        unlockedAtMs = null
                        notifiedAtMs = null
                        isHidden = false
                    }
                    // Progress type is always GOAL_BASED here, whatever the progress fragment
                    // says.
                    AchievementEntry(
                        profileGuid,
                        achievementFragment.id,
                        notificationState,
                        null,
                        null,
                        achievementFragment.detailLink,
                        achievementFragment.name,
                        achievementFragment.description,
                        achievementFragment.unlockedImage?.toString(),
                        achievementFragment.lockedImage?.toString(),
                        null,
                        unlockedAtMs,
                        notifiedAtMs,
                        ProgressType.GOAL_BASED,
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
            // Network failures get their own status, so callers can tell them from other Apollo
            // errors; exceptions that are not ApolloException propagate.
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
