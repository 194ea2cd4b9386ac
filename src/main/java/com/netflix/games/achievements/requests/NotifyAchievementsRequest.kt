/*
 * Sends one mark-as-read mutation for a batch of achievement entries on behalf of one profile, and
 * turns the server's per-item answers into Success or Failure results. load builds one input per
 * entry, fetches through the GraphQL repository and passes the response list to toResults. A
 * missing profile or an Apollo exception yields one Failure per entry instead. toResults matches
 * success items to entries by achievement name and error items by their position. Items of an
 * unhandled type, and successes with no matching entry, produce no result, so the output can hold
 * fewer results than there were entries.
 */
package com.netflix.games.achievements.requests

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.AchievementStatus.ERROR_INTERNAL
import com.netflix.games.achievements.AchievementStatus.ERROR_NETWORK
import com.netflix.games.achievements.AchievementStatus.ERROR_UNAVAILABLE
import com.netflix.games.achievements.AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT
import com.netflix.games.achievements.AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED
import com.netflix.games.achievements.AchievementUtils
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.NotificationState.NOTIFIED
import com.netflix.mediaclient.net.volley.request.priority.RequestPriority.NORMAL
import com.netflix.nfgsdk.internal.graphql.data.MarkAchievementsAsReadMutation as NotifyAchievementsMutation
import com.netflix.nfgsdk.internal.graphql.data.b.NgpAchievementUnknownAchievementErrorType as UnknownAchievementError
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementLockedErrorType as NotifyArchivedAchievementError
import com.netflix.nfgsdk.internal.graphql.data.types.AchievementMarkAsReadInput as NotifyAchievementDataInput
import com.netflix.nfgsdk.internal.graphql.data.types.AchievementMarkAsReadSuccess as Achievement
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
     * Every early-exit and exception path returns exactly one Failure per entry, in input order;
     * only a parsed response can give a shorter list.
     */
    suspend fun load(): List<AchievementRequests.Result> {
        // With no profile the request is never sent, and each entry fails with
        // ERROR_USER_PROFILE_NOT_SELECTED.
        profileId ?: return errorsFor(ERROR_USER_PROFILE_NOT_SELECTED, achievementsToNotify)

        // An entry without a notification key is sent with a new one.
        val achievementData = achievementsToNotify.map {
            // An entry with a null name is sent with an empty name.
            NotifyAchievementDataInput(
                achievementName = it.name.orEmpty(),
                idempotentKey = it.notificationRequestUuid ?: AchievementUtils.randomUuid(),
            )
        }
        // All entries travel in one mutation, so a single transport failure fails the whole batch.
        val query = NotifyAchievementsMutation(
            input = achievementData
        )
        return try {
            // profileId is known to be non-null here because of the early return above.
            val metadataRes = graphQLRepository.fetch(
                query = query,
                priority = NORMAL,
                profileId = profileId,
            )
            // A response without data reaches toResults as null and is reported as
            // ERROR_UNAVAILABLE for every entry.
            val data = metadataRes.data
            toResults(data?.ngpAchievement_unlockedMarkAsRead)
        } catch (e: ApolloException) {
            // ApolloNetworkException is a subtype of ApolloException, so it is checked first and
            // maps to ERROR_NETWORK, while any other Apollo failure maps to ERROR_INTERNAL;
            // exceptions of other types are not caught here.
            when (e) {
                is ApolloNetworkException -> errorsFor(ERROR_NETWORK, achievementsToNotify)
                else -> errorsFor(ERROR_INTERNAL, achievementsToNotify)
            }
        }
    }

    /**
     * Builds results in response order, at most one per response item.
     */
    private fun toResults(
        metadataItems: List<NotifyAchievementsMutation.NgpAchievement_unlockedMarkAsRead>?,
    ): List<AchievementRequests.Result> {
        if (!metadataItems.isNullOrEmpty()) {
            val localAchievements: MutableList<AchievementRequests.Result> = mutableListOf()
            // index counts response items and, for error items, is read as a position in the
            // request, so it depends on the response listing items in request order.
            metadataItems.forEachIndexed { index, metadataItem ->
                val localAchievement: AchievementRequests.Result? = when (metadataItem.__typename) {
                    // Successes are matched by name, not position. With duplicate names, the first
                    // entry with that name is the one updated.
                    Achievement.type().name -> {
                        // The success fragment can be null even when the type name matches; in
                        // that case no result is produced.
                        val metadata = metadataItem.onNGPAchievement_MarkAsReadSuccess
                        val achievement = findEntry(metadata?.achievementName, achievementsToNotify)

                        if ((metadata) != null &&
                            (achievement != null) &&
                            (achievement.name == metadata.achievementName)
                        ) {

                            // readAt is rendered with toString and parsed as an RFC 3339
                            // timestamp.
                            val readAt = AchievementUtils.parseRfc3339(metadata.readAt.toString())
                            // The entry comes back notified at the server's time, with the key the
                            // server took.
                            AchievementRequests.Result.Success(
                                achievement.copy(
                                    notificationState = NOTIFIED,
                                    notificationRequestUuid = metadata.idempotentKey,
                                    remoteNotificationTimestamp = readAt,
                                )
                            )
                        } else {
                            // An unmatched success leaves its entry out of the output altogether,
                            // rather than turning it into a Failure.
                            null
                        }
                    }
                    // Error results carry no key, so the entry is matched by its position in the request.
                    UnknownAchievementError.get().name -> {
                        val key = achievementsToNotify[index].name
                        // The server's error message, possibly null, becomes the Failure
                        // description.
                        val description = metadataItem.onNGPAchievement_UnknownAchievementError?.message
                        val status = ERROR_UNKNOWN_ACHIEVEMENT
                        // The lookup by name returns the first entry with that name, which may not
                        // be the entry at index.
                        val achievement = findEntry(key, achievementsToNotify)

                        // Because key is taken from the list itself, the lookup always finds at
                        // least the entry at index, so this branch always yields a Failure.
                        achievement?.let { AchievementRequests.Result.Failure(status, it, description)
                        }
                    }
                    // A locked achievement can't be marked read: the server's third answer.
                    NotifyArchivedAchievementError.type.name -> {
                        val key = achievementsToNotify[index].name
                        val description = metadataItem.onNGPAchievement_AchievementLockedError?.message
                        // A locked achievement gets the same status as an empty response, so
                        // callers can't tell the two apart by status alone.
                        val status = ERROR_UNAVAILABLE
                        val achievement = findEntry(key, achievementsToNotify)

                        achievement?.let {
                            AchievementRequests.Result.Failure(status, it, description)
                        }
                    }
                    else -> null
                }
                if (localAchievement != null) {
                    localAchievements.add(localAchievement)
                }
            }
            return localAchievements
        } else {
            // Covers both a null list and an empty one: every entry fails with ERROR_UNAVAILABLE.
            return errorsFor(ERROR_UNAVAILABLE, achievementsToNotify)
        }
    }

    private companion object {
        /**
         * Maps each entry to a Failure with a shared status and description, keeping input order,
         * so an empty list gives an empty result; no call in this class passes msg, so it stays
         * null.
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
         * Returns the first entry whose name equals id. Later entries with the same name are never
         * returned.
         */
        private fun findEntry(
            id: String?,
            achievements: List<AchievementEntry>,
        ): AchievementEntry? =
            achievements.firstOrNull { it.name == id }

    }
}
