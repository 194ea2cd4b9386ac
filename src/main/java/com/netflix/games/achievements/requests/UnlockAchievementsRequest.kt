/*
 * Sends one unlock mutation for a batch of achievement entries on behalf of one profile, and turns
 * the server's per-item answers into Success or Failure results. load builds one input per entry,
 * preferring the entry's stored unlock key, fetches through the GraphQL repository and passes the
 * response list to toResults. A missing profile or an Apollo exception yields one Failure per
 * entry instead. toResults matches success items to entries by name and error items by their
 * position in the request. Unhandled item types and unmatched successes produce no result, so the
 * output can be shorter than the input.
 */
package com.netflix.games.achievements.requests

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.AchievementStatus.ERROR_ARCHIVED_ACHIEVEMENT
import com.netflix.games.achievements.AchievementStatus.ERROR_INTERNAL
import com.netflix.games.achievements.AchievementStatus.ERROR_NETWORK
import com.netflix.games.achievements.AchievementStatus.ERROR_UNAVAILABLE
import com.netflix.games.achievements.AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT
import com.netflix.games.achievements.AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED
import com.netflix.games.achievements.AchievementUtils
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.mediaclient.net.volley.request.priority.RequestPriority.NORMAL
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementsMutation
import com.netflix.nfgsdk.internal.graphql.data.b.NgpAchievementUnknownAchievementErrorType as UnknownAchievementError
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievement_UnlockSuccess as Achievement
import com.netflix.nfgsdk.internal.graphql.data.types.AchievementArchivedError as UnlockArchivedAchievementError
import com.netflix.nfgsdk.internal.graphql.data.types.AchievementUnlockInput as UnlockAchievementDataInput
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository

/**
 * Sends the unlock mutation for the given achievements and maps the response to results.
 */
class UnlockAchievementsRequest(
    private val profileId: String?,
    private val achievementsToUnlock: List<AchievementEntry>,
    private val graphQLRepository: GraphQLRepository,
) {

    /**
     * Failure paths return one result per entry in input order; a parsed response may return
     * fewer.
     */
    suspend fun load(): List<AchievementRequests.Result> {

        // Without a profile nothing is sent, and each entry fails with
        // ERROR_USER_PROFILE_NOT_SELECTED and no description.
        profileId ?: return errorsFor(ERROR_USER_PROFILE_NOT_SELECTED, achievementsToUnlock, null)

        // An entry without an idempotency key (the service sets one) is sent with a new one.
        val achievementData = achievementsToUnlock.map {
            // A null name goes out as an empty name, and a generated key is not written back to
            // the entry here.
            UnlockAchievementDataInput(
                achievementName = it.name.orEmpty(),
                idempotentKey = it.unlockRequestUuid ?: AchievementUtils.randomUuid(),
            )
        }
        // One mutation carries the whole batch, so one transport error fails every entry.
        val query = UnlockAchievementsMutation(
            input = achievementData
        )

        return try {
            val unlockRes = graphQLRepository.fetch(
                query = query,
                priority = NORMAL,
                profileId = profileId,
            )

            // If the response has no data, toResults receives null and every entry fails with
            // ERROR_UNAVAILABLE.
            val data = unlockRes.data
            toResults(data?.ngpAchievement_unlock)
        } catch (e: ApolloException) {
            // The network subtype is checked before the general ApolloException case; exceptions
            // outside ApolloException propagate to the caller.
            when (e) {
                is ApolloNetworkException -> errorsFor(ERROR_NETWORK, achievementsToUnlock, null)
                else -> errorsFor(ERROR_INTERNAL, achievementsToUnlock, null)
            }
        }
    }

    /**
     * Yields at most one result per response item, in response order.
     */
    private fun toResults(
        metadataItems: List<UnlockAchievementsMutation.NgpAchievement_unlock>?,
    ): List<AchievementRequests.Result> {

        if (!metadataItems.isNullOrEmpty()) {
            val localAchievements: MutableList<AchievementRequests.Result> = mutableListOf()
            // For error items, index is taken as the entry's position in the request.
            metadataItems.forEachIndexed { index, metadataItem ->
                val localAchievement: AchievementRequests.Result? = when (metadataItem.__typename) {
                    Achievement.unlockSuccessType.name -> {
                        // This is null when the item carries no success fragment, and then the
                        // item gives no result.
                        val metadata = metadataItem.onNGPAchievement_UnlockSuccess
                        // Successes are matched by name, so with duplicate names the first matching
                        // entry is updated.
                        val achievement = findEntry(metadata?.achievementName, achievementsToUnlock)

                        if ((metadata) != null &&
                            (achievement != null) &&
                            (achievement.name == metadata.achievementName)
                        ) {

                            // The server's unlock time is turned into a string and parsed as RFC
                            // 3339.
                            val unlockedAt = AchievementUtils.parseRfc3339(
                                metadata.unlockedAt.toString()
                            )
                            // The entry comes back unlocked at the server's time, with the key
                            // the server took, and no longer pending.
                            AchievementRequests.Result.Success(
                                achievement.copy(
                                    unlockRequestUuid = metadata.idempotentKey,
                                    remoteUnlockTimestamp = unlockedAt,
                                    isLocked = false,
                                    isAwaitingUnlock = false,
                                )
                            )
                        } else {
                            // An unmatched success is dropped, so that entry appears as neither a
                            // success nor a failure.
                            null
                        }
                    }
                    // Error results carry no key, so the entry is matched by its position in the request.
                    UnknownAchievementError.get().name -> {
                        val key = achievementsToUnlock[index].name
                        // The server's message, which may be null, becomes the description.
                        val description = metadataItem.onNGPAchievement_UnknownAchievementError?.message
                        val status = ERROR_UNKNOWN_ACHIEVEMENT
                        // key comes from the list itself, so this finds at least the entry at
                        // index; with duplicate names it may return an earlier one.
                        val achievement = findEntry(key, achievementsToUnlock)

                        achievement?.let {
                            AchievementRequests.Result.Failure(status, it, description)
                        }
                    }
                    // An archived achievement fails with ERROR_ARCHIVED_ACHIEVEMENT, a status
                    // distinct from the empty-response case.
                    UnlockArchivedAchievementError.type().name -> {
                        val key = achievementsToUnlock[index].name
                        val description = metadataItem.onNGPAchievement_ArchivedAchievementError?.message
                        val status = ERROR_ARCHIVED_ACHIEVEMENT
                        val achievement = findEntry(key, achievementsToUnlock)
                        achievement?.let { AchievementRequests.Result.Failure(status, it, description) }
                    }
                    else -> null
                }
                // Null outcomes from the branches above are skipped.
                if (localAchievement != null) {
                    localAchievements.add(localAchievement)
                }
            }
            return localAchievements
        } else {
            // Reached for a null or empty list: every entry fails with ERROR_UNAVAILABLE.
            return errorsFor(ERROR_UNAVAILABLE, achievementsToUnlock, null)
        }
    }

    private companion object {
        /**
         * Builds one Failure per entry with a shared status and description, in input order; every
         * caller here passes a null msg.
         */
        fun errorsFor(
            status: AchievementStatus,
            achievementEntries: List<AchievementEntry>,
            msg: String?,
        ): List<AchievementRequests.Result> = achievementEntries.map {
            AchievementRequests.Result.Failure(
                status = status,
                achievementEntry = it,
                description = msg,
            )
        }

        /**
         * Returns the first entry whose name equals id.
         */
        fun findEntry(id: String?, achievements: List<AchievementEntry>): AchievementEntry? =
            achievements.find { it.name == id }

    }
}
