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
import com.netflix.games.achievements.AchievementVersions
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.UnlockState.UNLOCKED
import com.netflix.mediaclient.network.client.request.priority.RequestPriority.NORMAL
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementsMutation
import com.netflix.nfgsdk.internal.graphql.data.type.Achievement
import com.netflix.nfgsdk.internal.graphql.data.type.UnknownAchievementError
import com.netflix.nfgsdk.internal.graphql.data.type.UnlockAchievementDataInput
import com.netflix.nfgsdk.internal.graphql.data.type.UnlockArchivedAchievementError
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
     * Every entry gets a result when no profile is selected, on an Apollo error, or when the
     * response has no results. Otherwise only matched entries get one.
     */
    suspend fun load(): List<AchievementRequests.Result> {

        // Without a profile no request is sent, and every entry fails with
        // ERROR_USER_PROFILE_NOT_SELECTED.
        profileId ?: return errorsFor(ERROR_USER_PROFILE_NOT_SELECTED, achievementsToUnlock, null)

        // An entry without an unlockVersion is sent with AchievementVersions.defaultVersion().
        val achievementData = achievementsToUnlock.map {
            UnlockAchievementDataInput(
                key = it.key,
                unlockVersion = it.unlockVersion ?: AchievementVersions.defaultVersion(),
            )
        }
        val query = UnlockAchievementsMutation(
            unlockAchievementData = achievementData
        )

        return try {
            val unlockRes = graphQLRepository.fetch(
                query = query,
                priority = NORMAL,
                profileId = profileId,
            )

            // Null data becomes a null results list, which yields ERROR_UNAVAILABLE for every
            // entry.
            val data = unlockRes.data as UnlockAchievementsMutation.Data?
            toResults(data?.results)
        } catch (e: ApolloException) {
            // Only ApolloException is caught. Network failures map to ERROR_NETWORK and any other
            // Apollo failure to ERROR_INTERNAL.
            when (e) {
                is ApolloNetworkException -> errorsFor(ERROR_NETWORK, achievementsToUnlock, null)
                else -> errorsFor(ERROR_INTERNAL, achievementsToUnlock, null)
            }
        }
    }

    private fun toResults(
        metadataItems: List<UnlockAchievementsMutation.Result>?,
    ): List<AchievementRequests.Result> {

        // A null or empty list fails every entry with ERROR_UNAVAILABLE. A non-empty list may
        // still cover only some entries.
        if (!metadataItems.isNullOrEmpty()) {
            val localAchievements: MutableList<AchievementRequests.Result> = mutableListOf()
            metadataItems.forEachIndexed { index, metadataItem ->
                val localAchievement: AchievementRequests.Result? = when (metadataItem.typename) {
                    Achievement.type.a() -> {
                        val metadata = metadataItem.onAchievement
                        // Successes are matched by key, so with duplicate keys the first matching
                        // entry is updated.
                        val achievement = findEntry(metadata?.key, achievementsToUnlock)

                        if ((metadataItem.onAchievement) != null &&
                            (achievement != null) &&
                            (achievement.key == metadataItem.onAchievement?.key)
                        ) {

                            // A missing version reaches parse as the string "null", because
                            // toString on null yields "null".
                            val unlockVersion = AchievementVersions.parse(
                                metadataItem.onAchievement?.unlockVersion.toString()
                            )
                            // This mutates the caller's entry in place. The state is stored as
                            // UNLOCKED.value, and the pending flag is cleared.
                            achievement.unlockedVersion = unlockVersion
                            achievement.unlockState = UNLOCKED.value
                            achievement.unlockPending = false
                            AchievementRequests.Result.Success(
                                achievement
                            )
                        } else {
                            null
                        }
                    }
                    // Error results carry no key, so the entry is matched by its position in the request.
                    UnknownAchievementError.type.a() -> {
                        // This relies on results being in request order. An index past the request
                        // list throws IndexOutOfBoundsException.
                        val key = achievementsToUnlock[index].key
                        // Both error types read their message from the shared onError fragment.
                        val description = metadataItem.onError?.message
                        val status = ERROR_UNKNOWN_ACHIEVEMENT
                        // The key lookup returns the first entry with that key, which may differ
                        // from the entry at index.
                        val achievement = findEntry(key, achievementsToUnlock)

                        achievement?.let {
                            AchievementRequests.Result.Failure(status, it, description)
                        }
                    }
                    UnlockArchivedAchievementError.type.a() -> {
                        val key = achievementsToUnlock[index].key
                        val description = metadataItem.onError?.message
                        val status = ERROR_ARCHIVED_ACHIEVEMENT
                        val achievement = findEntry(key, achievementsToUnlock)
                        achievement?.let { AchievementRequests.Result.Failure(status, it, description) }
                    }
                    else -> null
                }
                // Unrecognised typenames and unmatched items add nothing, so the output can be
                // shorter than the input.
                if (localAchievement != null) {
                    localAchievements.add(localAchievement)
                }
            }
            return localAchievements
        } else {
            return errorsFor(ERROR_UNAVAILABLE, achievementsToUnlock, null)
        }
    }

    private companion object {
        /**
         * Gives every entry the same status and description.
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
         * Returns the first entry whose key equals id.
         */
        fun findEntry(id: String?, achievements: List<AchievementEntry>): AchievementEntry? =
            achievements.find { it.key == id }

    }
}
