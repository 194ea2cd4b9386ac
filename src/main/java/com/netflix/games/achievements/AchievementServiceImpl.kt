/*
 * Keeps a local database of each profile's achievements in step with the network service, and
 * exposes them both as database-backed flows for the UI and as suspend calls for games. Nothing is
 * read or sent until the platform reports initialization: that callback opens the database, hands
 * the user agent to the network layer and fetches for the current profile, while logins (after
 * purging rows of profiles no longer on the account) and profile changes start fresh fetches.
 * Unlocks are first written locally as pending rows with a kept idempotency key and then sent.
 * Only entries the server answers OK are rewritten, and leftover pending rows are resent after
 * unlocks, fetches and list calls.
 */
package com.netflix.games.achievements

import android.content.Context
import com.netflix.games.achievements.db.AchievementDbManager
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.network.AchievementsService as AchievementNetwork
import com.netflix.games.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.achievements.uiInfra.api.AchievementsDataSource as AchievementsUiApi
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.achievements.uiInfra.api.models.AchievementFilter.Locked
import com.netflix.games.achievements.uiInfra.api.models.AchievementFilter.Unlocked
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.logging.AchievementCl
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The private constructor takes the coroutine context and tag so the public one can fix them to
 * Dispatchers.IO and "nf_achievementServiceImpl"; every launch below runs in that context because
 * the class is its own CoroutineScope.
 */
internal class AchievementServiceImpl private constructor(
    context: Context,
    private val netflixPlatform: NetflixPlatform,
    private val achievementNetwork: AchievementNetwork,
    achievementCl: AchievementCl,
    override val logger: Logger,
    override val coroutineContext: CoroutineContext,
    override val tag: String
) : AchievementService, AchievementsUiApi, Loggable, CoroutineScope {

    /**
     * Built at construction, but initDatabase is only called from onInitialized.
     */
    private var database = AchievementDbManager(context)

    /**
     * Stays null until the platform initializes, and every public method reads the profile through
     * it, so until then flows are empty and suspend calls return early or fail with
     * ERROR_USER_PROFILE_NOT_SELECTED.
     */
    var userAgent: UserAgent? = null

    constructor(
        context: Context,
        netflixPlatform: NetflixPlatform,
        achievementNetwork: AchievementNetwork,
        achievementCl: AchievementCl,
        logger: Logger
    ) : this(
        context,
        netflixPlatform,
        achievementNetwork,
        achievementCl,
        logger,
        Dispatchers.IO,
        "nf_achievementServiceImpl"
    )

    init {
        // The listener is registered before instance is published, so getInstance can return this
        // object before initialization has finished.
        netflixPlatform.addInitListener(object : NetflixPlatformListener {
            override fun onInitialized(ua: UserAgent) {
                database.initDatabase()
                achievementNetwork.setUserAgent(ua)
                userAgent = ua

                Log.d("nf_achievementServiceImpl", "NetflixPlatformListener onInitialized")

                val userStatusListener = object : UserStatusListener {
                    override fun onLogin() {
                        logger.log("nf_achievementServiceImpl", "onLogin userStatusListener")

                        // Cleanup and fetch share one coroutine, so rows of vanished profiles are
                        // deleted before the new profile's rows are inserted.
                        this@AchievementServiceImpl.launch {
                            cleanupAchievementsFromOldAccount()
                            // Reads the field at that moment rather than the ua captured at init.
                            fetchAndInsertAchievements(userAgent?.currentProfileGuid)
                        }
                    }

                    override fun onLogout(status: UserAgent.LogoutReason) {
                        logger.log("nf_achievementServiceImpl", "onLogout userStatusListener")
                    }

                    override fun onProfileChange(profileChanged: Boolean) {
                        logger.log(
                            "nf_achievementServiceImpl",
                            "onProfileChange userStatusListener $profileChanged"
                        )

                        // A false flag only logs; the fetch starts its own coroutine, so this
                        // callback does not wait for the network.
                        if (profileChanged) {
                            fetchAndInsertAchievements(userAgent?.currentProfileGuid)
                        }
                    }
                }
                ua.addListener(userStatusListener)

                // Initial fetch for whichever profile is selected at init; a null guid only logs.
                fetchAndInsertAchievements(ua.currentProfileGuid)
            }

            override fun onInitializationFailed(status: Status) {
                Log.e(
                    "nf_achievementServiceImpl",
                    "NetflixPlatformListener onInitializationFailed $status"
                )
            }
        })
        instance = this
    }

    override fun achievements(
        filter: AchievementFilter
    ): Flow<List<AchievementEntry>> {
        // Fire-and-forget refresh: the caller gets the database flow at once, and that flow
        // re-emits once upsertFetched writes the fetched rows.
        launch {
            val result = userAgent?.currentProfileGuid?.let {
                achievementNetwork.fetchAchievements(it)
            }
            if (result?.status == AchievementStatus.OK) {
                result?.achievements?.let {
                    upsertFetched(it)
                }
            }
        }

        // The flow is tied to the profile selected at call time; with no profile it is a single
        // empty list.
        return userAgent?.currentProfileGuid?.let { profileId ->
            database.observeAchievements(profileId, filter)
        } ?: flowOf(emptyList())
    }

    override fun achievements(): Flow<List<AchievementEntry>> {
        // Unlike the filtered overload, no network refresh is started; the filter asks for both
        // unlocked and locked rows.
        return userAgent?.currentProfileGuid?.let { profileId ->
            database.observeAchievements(profileId, AchievementFilter(listOf(Unlocked, Locked)))
        } ?: flowOf(emptyList())
    }

    override fun markSeen(
        achievementNames: List<String>
    ) {
        launch {
            // Names with no stored row are simply absent from newEntries; with no profile nothing
            // is sent at all.
            val newEntries = userAgent?.currentProfileGuid?.let { profileId ->
                database.getAchievementsByNames(profileId, achievementNames)
            }

            val entriesToUpdate = ArrayList<AchievementEntry>()

            newEntries?.let {
                val results = achievementNetwork.updateAchievements(it)
                // Any result carrying an entry is written back, whatever its status.
                results.forEach { result ->
                    result.entry?.let { entry ->
                        entriesToUpdate.add(entry)
                    }
                }
            }

            // Skips the database write when the network returned no entries.
            if (entriesToUpdate.isNotEmpty()) {
                database.updateAchievements(entriesToUpdate)
            }
        }
    }

    override fun count(): Flow<AchievementCount> {
        // With no profile selected, a single zero count is emitted.
        return userAgent?.currentProfileGuid?.let { profileId ->
            val countUnlocked = database.observeAchievementCount(profileId)
            val countTotal = database.countAchievements(profileId)

            // combine emits only after both flows have emitted, then again on any change to
            // either; for example 3 and 10 give AchievementCount(3, 10).
            combine(countUnlocked, countTotal) { unlocked, total ->
                AchievementCount(unlocked, total)
            }
        } ?: flowOf(AchievementCount(0, 0))
    }

    override suspend fun unlockAchievement(achievementName: String) {
        val profileId = userAgent?.currentProfileGuid ?: return

        val status = AchievementStatus.OK

        // pendingUnlock leaves already unlocked rows unchanged; an unknown name yields an empty
        // list, so nothing is sent, but retryPendingUnlocks below still runs.
        val preExistingEntry = database.getAchievementsByNames(profileId, listOf(achievementName))
            .map { pendingUnlock(it) }

        if (preExistingEntry.isNotEmpty()) {
            // The pending row is stored before the network call, so a failed or interrupted send
            // leaves it for a later retry with the same key.
            database.insertAchievements(preExistingEntry)
            // all pending entries of the profile are sent, not only this one
            val entries = database.getPendingEntries(profileId)
            val statusList = achievementNetwork.refreshAchievements(entries)
            if (statusList.isNotEmpty()) {
                val successfullyUnlocked = ArrayList<AchievementEntry>()

                // Only OK statuses that carry an entry are stored; the rest stay pending.
                statusList.forEach {
                    if (it.status == AchievementStatus.OK) {
                        it.entry?.let { e ->
                            successfullyUnlocked.add(e)
                        }
                    }
                }
                if (successfullyUnlocked.isNotEmpty()) {
                    database.insertAchievements(successfullyUnlocked)
                }
            }
        }
        logger.log(
            "nf_achievementServiceImpl", "unlockAchievement $achievementName, status:$status"
        )
        // Runs after the batch send too, so rows that just failed are sent once more in the same
        // call.
        retryPendingUnlocks(profileId)
    }

    override suspend fun unlockAchievementNow(achievementId: String): UnlockAchievementResult {
        // Each failure reports the id as not unlocked and hidden, mirroring Achievement(name,
        // !isLocked, isHidden) in the success path.
        val profileId = userAgent?.currentProfileGuid
            ?: return UnlockAchievementResult.Failure(
                AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED,
                AchievementService.Achievement(achievementId, false, true)
            )

        val list = listOf(achievementId)

        // An unknown id fails before anything is written or sent.
        val entry = database.getAchievementsByNames(profileId, list).firstOrNull()?.let { pendingUnlock(it) }
            ?: return UnlockAchievementResult.Failure(
                AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT,
                AchievementService.Achievement(achievementId, false, true)
            )

        // Persisted as pending first, so a network failure below still leaves the unlock queued
        // for retry.
        database.insertAchievement(entry)

        // Exactly one entry is sent, so its status is the first element.
        val status = achievementNetwork.refreshAchievements(listOf(entry)).first()
        // On failure the row stays pending and is resent by a later retryPendingUnlocks.
        if (status.status != AchievementStatus.OK) {
            return UnlockAchievementResult.Failure(
                status.status,
                AchievementService.Achievement(achievementId, false, true)
            )
        }

        val result = status.entry ?: return UnlockAchievementResult.Failure(
            status.status,
            AchievementService.Achievement(achievementId, false, true)
        )

        // The server's entry replaces the pending row, which ends its pending state.
        database.insertAchievement(result)
        retryPendingUnlocks(profileId)
        return UnlockAchievementResult.Success(
            AchievementService.Achievement(result.name, !result.isLocked, result.isHidden)
        )
    }

    /**
     * The fetch result only decides whether rows are upserted; the list is always read from the
     * database, so an offline call still returns cached rows as Success.
     */
    override suspend fun getAchievements(): GetAchievementsResult {
        val profileId = userAgent?.currentProfileGuid ?: return GetAchievementsResult.Failure(
            AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED
        )

        val list = mutableListOf<AchievementService.Achievement>()
        val status = achievementNetwork.fetchAchievements(profileId)
        if (status.status == AchievementStatus.OK) {
            status.achievements?.let {
                upsertFetched(it)
            }
        }
        val result = database.getAchievementsForProfile(profileId)
        result.forEach {
            list.add(AchievementService.Achievement(it.name, !it.isLocked, it.isHidden))
        }
        // Retry runs after the list is built, so its results show up only in later reads.
        retryPendingUnlocks(profileId)

        return GetAchievementsResult.Success(list)
    }

    /**
     * Deletes stored rows of any profile the signed-in account no longer has; it returns without
     * deleting when the user agent or its profile list is null.
     */
    private suspend fun cleanupAchievementsFromOldAccount() {
        logger.log(
            "nf_achievementServiceImpl",
            "cleanupAchievementsFromOldAccount"
        )

        val activeUserAgent = userAgent ?: return
        val activeUserProfiles = activeUserAgent.allProfiles ?: return
        // Example: account profiles A and B, database profiles A and C, so all of C's rows are
        // deleted, pending unlocks included.
        val profileGuids = activeUserProfiles.map { it.profileGuid }.toSet()
        val dbProfileGuids = database.getProfileGuids()
        val entriesForProfilesToDelete = mutableListOf<AchievementEntry>()
        for (profileGuid in dbProfileGuids) {
            if (!profileGuids.contains(profileGuid)) {
                val entriesToDelete = database.getAchievementsForProfile(profileGuid)
                logger.log(
                    "nf_achievementServiceImpl",
                    "Deleting ${entriesToDelete.size} stat entries for profile $profileGuid"
                )
                entriesForProfilesToDelete.addAll(entriesToDelete)
            }
        }
        if (entriesForProfilesToDelete.isEmpty()) {
            logger.log(
                "nf_achievementServiceImpl",
                "cleanupAchievementsFromOldAccount: nothing to delete"
            )
            return
        }
        database.deleteEntries(entriesForProfilesToDelete)
        logger.log(
            "nf_achievementServiceImpl",
            "cleanupAchievementsFromOldAccount: deleted ${entriesForProfilesToDelete.size} stats"
        )
    }

    /**
     * A null profile only logs; otherwise the fetch runs in its own coroutine and the caller does
     * not wait.
     */
    private fun fetchAndInsertAchievements(profileId: String?) {
        logger.log("nf_achievementServiceImpl", "fetchAndInsertAchievements profileId:$profileId")
        profileId?.let {
            this@AchievementServiceImpl.launch {
                val result = achievementNetwork.fetchAchievements(it)
                if (result.status == AchievementStatus.OK) {
                    // add all entries into db
                    result.achievements?.let {
                        upsertFetched(it)
                    }
                }
                // Uses the profile current when the fetch completes, which can differ from the one
                // just fetched if the profile changed meanwhile.
                retryPendingUnlocks(userAgent?.currentProfileGuid)
            }
        }
    }

    /**
     * Observes the not-notified rows of the profile selected at call time.
     */
    override fun achievementUpdates(): Flow<List<AchievementEntry>> =
        userAgent?.currentProfileGuid?.let { database.observeNotNotifiedAchievements(it) } ?: flowOf(emptyList())

    /**
     * Marks an entry pending, with the idempotency key it keeps until the server has it (so a
     * retry sends the same key) and the local unlock time.
     */
    private fun pendingUnlock(entry: AchievementEntry) = if (!entry.isLocked) entry else entry.copy(
        unlockRequestUuid = entry.unlockRequestUuid ?: AchievementUtils.randomUuid(),
        localUnlockTimestamp = entry.localUnlockTimestamp ?: System.currentTimeMillis(),
        isAwaitingUnlock = true
    )

    /**
     * Fetched rows are stored, except that a row still locked on the server keeps a local pending
     * unlock (flag, key, time) until it is retried.
     */
    private suspend fun upsertFetched(entries: List<AchievementEntry>) {
        // Pending rows are looked up by the first entry's profile only; an empty fetch gives an
        // empty map and an empty insert.
        val pending = entries.firstOrNull()?.profileGuid?.let { database.getPendingEntries(it) }
            ?.associateBy { it.name } ?: emptyMap()
        database.insertAchievements(entries.map { fetched ->
            pending[fetched.name]?.takeIf { fetched.isLocked }?.let {
                fetched.copy(
                    unlockRequestUuid = it.unlockRequestUuid,
                    localUnlockTimestamp = it.localUnlockTimestamp,
                    isAwaitingUnlock = true
                )
            } ?: fetched
        })
    }

    /** Sends the profile's pending unlocks again and stores those the server took. */
    private suspend fun retryPendingUnlocks(profileId: String?) {
        val pending = profileId?.let { database.getPendingEntries(it) }
        if (pending.isNullOrEmpty()) return
        // Example: three pending rows, two answered OK with entries, so two rows are rewritten and
        // the third stays pending for the next retry.
        val unlocked = achievementNetwork.refreshAchievements(pending)
            .filter { it.status == AchievementStatus.OK }.mapNotNull { it.entry }
        if (unlocked.isNotEmpty()) {
            database.insertAchievements(unlocked)
        }
    }

    companion object {
        /**
         * Set at the end of init, so it is null before any construction and otherwise holds the
         * most recently constructed service.
         */
        private var instance: AchievementsUiApi? = null
        fun getInstance(): AchievementsUiApi? = instance
    }
}
