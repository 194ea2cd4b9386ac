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
import com.netflix.games.achievements.db.NotifyState.NOTIFIED
import com.netflix.mediaclient.network.client.request.priority.RequestPriority.NORMAL
import com.netflix.nfgsdk.internal.graphql.data.MarkAchievementsAsReadMutation as NotifyAchievementsMutation
import com.netflix.nfgsdk.internal.graphql.data.type.Achievement
import com.netflix.nfgsdk.internal.graphql.data.type.NotifyAchievementDataInput
import com.netflix.nfgsdk.internal.graphql.data.type.NotifyArchivedAchievementError
import com.netflix.nfgsdk.internal.graphql.data.type.UnknownAchievementError
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository

/**
 * Sends the notify mutation for the given achievements and maps the response to results.
 */
class NotifyAchievementsRequest(
    private val profileId: String?,
    private val achievementsToNotify: List<AchievementEntry>,
    private val graphQLRepository: GraphQLRepository,
) {
    /**
     * Every entry gets a result when no profile is selected, on an Apollo error, or when the
     * response has no results. Otherwise only entries matched by a response item get one.
     */
    suspend fun load(): List<AchievementRequests.Result> {
        // Without a profile no request is sent, and every entry fails with
        // ERROR_USER_PROFILE_NOT_SELECTED.
        profileId ?: return errorsFor(ERROR_USER_PROFILE_NOT_SELECTED, achievementsToNotify)

        // An entry without a notifyVersion is sent with AchievementVersions.defaultVersion().
        val achievementData = achievementsToNotify.map {
            NotifyAchievementDataInput(
                key = it.key,
                notifyVersion = it.notifyVersion ?: AchievementVersions.defaultVersion(),
            )
        }
        val query = NotifyAchievementsMutation(
            notifyAchievementData = achievementData
        )
        return try {
            val metadataRes = graphQLRepository.fetch(
                query = query,
                priority = NORMAL,
                profileId = profileId,
            )
            // Null data becomes a null results list, which toResults turns into ERROR_UNAVAILABLE
            // for every entry.
            val data = metadataRes.data as NotifyAchievementsMutation.Data?
            toResults(data?.results)
        } catch (e: ApolloException) {
            // Only ApolloException is caught. Network failures map to ERROR_NETWORK and any other
            // Apollo failure to ERROR_INTERNAL.
            when (e) {
                is ApolloNetworkException -> errorsFor(ERROR_NETWORK, achievementsToNotify)
                else -> errorsFor(ERROR_INTERNAL, achievementsToNotify)
            }
        }
    }

    private fun toResults(
        metadataItems: List<NotifyAchievementsMutation.Result>?,
    ): List<AchievementRequests.Result> {
        // A null or empty list fails every entry with ERROR_UNAVAILABLE. A non-empty list may
        // still cover only some entries.
        if (!metadataItems.isNullOrEmpty()) {
            val localAchievements: MutableList<AchievementRequests.Result> = mutableListOf()
            metadataItems.forEachIndexed { index, metadataItem ->
                val localAchievement: AchievementRequests.Result? = when (metadataItem.typename) {
                    // Successes are matched by key, not position. With duplicate keys, the first
                    // entry with that key is the one updated.
                    Achievement.type.a() -> {
                        val metadata = metadataItem.onAchievement
                        val achievement = findEntry(metadata?.key, achievementsToNotify)

                        if ((metadataItem.onAchievement) != null &&
                            (achievement != null) &&
                            (achievement.key == metadataItem.onAchievement?.key)
                        ) {

                            // A missing version is passed to parse as the string "null", because
                            // toString on null yields "null".
                            val notifyVersion = AchievementVersions.parse(
                                metadataItem.onAchievement?.notifyVersion.toString()
                            )
                            // This changes the caller's AchievementEntry object in place, so the
                            // input list sees the new version and state.
                            achievement.notifiedVersion = notifyVersion
                            achievement.notifyState = NOTIFIED
                            AchievementRequests.Result.Success(
                                achievement
                            )
                        } else {
                            null
                        }
                    }
                    // Error results carry no key, so the entry is matched by its position in the request.
                    UnknownAchievementError.type.a() -> {
                        // This assumes results come in request order. An index past the request
                        // list throws IndexOutOfBoundsException.
                        val key = achievementsToNotify[index].key
                        val description = metadataItem.onUnknownAchievementError?.message
                        val status = ERROR_UNKNOWN_ACHIEVEMENT
                        // The lookup by key returns the first entry with that key, which may not
                        // be the entry at index.
                        val achievement = findEntry(key, achievementsToNotify)

                        achievement?.let { AchievementRequests.Result.Failure(status, it, description)
                        }
                    }
                    NotifyArchivedAchievementError.type.a() -> {
                        val key = achievementsToNotify[index].key
                        val description = metadataItem.onArchivedAchievementError?.message
                        val status = ERROR_ARCHIVED_ACHIEVEMENT
                        val achievement = findEntry(key, achievementsToNotify)

                        achievement?.let {
                            AchievementRequests.Result.Failure(status, it, description)
                        }
                    }
                    else -> null
                }
                // Unrecognised typenames and unmatched items are dropped, so the output can be
                // shorter than the input.
                if (localAchievement != null) {
                    localAchievements.add(localAchievement)
                }
            }
            return localAchievements
        } else {
            return errorsFor(ERROR_UNAVAILABLE, achievementsToNotify)
        }
    }

    private companion object {
        /**
         * Every failure shares one status and one description. The description defaults to null.
         */
        private fun errorsFor(
            status: AchievementStatus,
            achievements: List<AchievementEntry>,
            msg: String? = null,
        ): List<AchievementRequests.Result> =
            achievements.map {
                AchievementRequests.Result.Failure(
                    status = status,
                    achievementEntry = it,
                    description = msg,
                )
            }


        /**
         * Returns the first entry whose key equals id. Later entries with the same key are never
         * returned.
         */
        private fun findEntry(
            id: String?,
            achievements: List<AchievementEntry>,
        ): AchievementEntry? =
            achievements.firstOrNull { it.key == id }

    }
}
