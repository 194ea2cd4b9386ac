package com.netflix.games.achievements

import android.content.Context
import com.netflix.games.achievements.db.AchievementDatabase
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.network.AchievementNetwork
import com.netflix.games.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.achievements.uiInfra.api.AchievementsUiApi
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.logging.AchievementCl
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.nfgsdk.internal.core.platform.init.PlatformInitializer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.e_2
import kotlinx.coroutines.flow.flowOf
import u5.a1_2
import u5.h_2
import u5.l0_2
import kotlin.coroutines.CoroutineContext

class AchievementServiceImpl private constructor(
    context: Context,
    private val netflixPlatform: NetflixPlatform,
    private val achievementNetwork: AchievementNetwork,
    achievementCl: AchievementCl,
    override val logger: Logger,
    override val coroutineContext: CoroutineContext,
    override val tag: String
) : AchievementService, AchievementsUiApi, Loggable, l0_2 {

    private var database = AchievementDatabase(context)

    /**
     * This stays null until onInitialized. Every public method treats null as no profile and
     * returns an empty flow, a zero count, a failure or nothing.
     */
    var userAgent: UserAgent? = null

    private val platformInitializer: PlatformInitializer by lazy {
        PlatformInitializer()
    }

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
        a1_2.b(),
        "nf_achievementServiceImpl"
    )

    init {
        netflixPlatform.addListener(object : NetflixPlatformListener() {
            override fun onInitialized(ua: UserAgent) {
                userAgent = ua
                // The database is opened only here. Before this, methods return early because
                // userAgent is still null.
                database.open()
                achievementNetwork.attachUserAgent(ua)

                Log.d("nf_achievementServiceImpl", "NetflixPlatformListener onInitialized")

                val userStatusListener = object : UserStatusListener {
                    override fun onLogin() {
                        logger.log("nf_achievementServiceImpl", "onLogin userStatusListener")

                        // Cleanup runs before the fetch inside the same block, so entries of
                        // profiles outside the new account are removed first.
                        h_2.b(this@AchievementServiceImpl) {
                            cleanupAchievementsFromOldAccount()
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

                        // A profile change with profileChanged false does not refetch.
                        if (profileChanged) {
                            fetchAndInsertAchievements(userAgent?.currentProfileGuid)
                        }
                    }
                }
                // The listener is added before the first fetch, so a login or profile change after
                // this point also triggers a fetch.
                ua.addListener(userStatusListener)

                fetchAndInsertAchievements(ua.currentProfileGuid)

                platformInitializer.initialize(netflixPlatform.configurationAgent.settings, context)
            }

            override fun onInitializationFailed(status: Status) {
                Log.e(
                    "nf_achievementServiceImpl",
                    "NetflixPlatformListener onInitializationFailed $status"
                )
            }
        })
        // This is set when the service is built, before the platform finishes initializing. A
        // later instance replaces it.
        instance = this
    }

    override fun getAchievementsFlow(
        filter: AchievementFilter
    ): Flow<List<AchievementEntry>> {
        h_2.b(this) {
            val result = userAgent?.currentProfileGuid?.let {
                achievementNetwork.fetchAchievements(it)
            }
            // Only an OK fetch touches the database. On failure, cached entries keep flowing to
            // callers.
            if (result?.status == AchievementStatus.OK) {
                result?.entries?.let {
                    database.upsertEntries(it)
                }
            }
        }

        // The returned flow reads the database, so fetched entries reach callers only through the
        // upsert above.
        return userAgent?.currentProfileGuid?.let { profileId ->
            database.getFilteredEntriesFlow(profileId, filter)
        } ?: flowOf(emptyList())
    }

    override fun getAllAchievementsFlow(): Flow<List<AchievementEntry>> {
        return userAgent?.currentProfileGuid?.let { profileId ->
            database.getEntriesFlow(profileId)
        } ?: flowOf(emptyList())
    }

    override fun updateAchievements(
        achievementNames: List<String>
    ) {
        h_2.b(this) {
            // Only names already stored for the profile are sent. Unknown names are dropped.
            val newEntries = userAgent?.currentProfileGuid?.let { profileId ->
                database.getEntries(profileId, achievementNames)
            }

            val entriesToUpdate = ArrayList<AchievementEntry>()

            newEntries?.let {
                val results = achievementNetwork.updateAchievements(it)
                results.forEach { result ->
                    result.entry?.let { entry ->
                        entriesToUpdate.add(entry)
                    }
                }
            }

            // Results without an entry are skipped, and the database is written only if at least
            // one came back.
            if (entriesToUpdate.isNotEmpty()) {
                database.upsertEntries(entriesToUpdate)
            }
        }
    }

    override fun getAchievementCountFlow(): Flow<AchievementCount> {
        // Without a profile, this emits a single zero count, AchievementCount(0, 0).
        return userAgent?.currentProfileGuid?.let { profileId ->
            val countLocked = database.getLockedCountFlow(profileId)
            val countAwarded = database.getAwardedCountFlow(profileId)

            e_2.t(countLocked, countAwarded) { locked, awarded ->
                AchievementCount(locked, awarded)
            }
        } ?: flowOf(AchievementCount(0, 0))
    }

    override suspend fun unlockAchievement(achievementName: String) {
        val profileId = userAgent?.currentProfileGuid ?: return

        // This value is only logged. It stays OK whatever the network returned.
        val status = AchievementStatus.OK

        val preExistingEntry = database.getEntries(profileId, listOf(achievementName))

        // An unknown name marks and sends nothing, but retryPendingUnlocks below still runs.
        if (preExistingEntry.isNotEmpty()) {
            // The pending flag is saved before the network call, so an entry whose send fails or
            // never completes stays marked pending in the database.
            preExistingEntry.forEach {
                it.isUnlockPending = true
            }
            database.upsertEntries(preExistingEntry)
            // all pending entries of the profile are sent, not only this one
            val entries = database.getPendingEntries(profileId)
            val statusList = achievementNetwork.unlockAchievements(entries)
            if (statusList.isNotEmpty()) {
                val successfullyUnlocked = ArrayList<AchievementEntry>()

                statusList.forEach {
                    // Only OK statuses that carry an entry are written back. Failed entries keep
                    // isUnlockPending set to true.
                    if (it.status == AchievementStatus.OK) {
                        it.entry?.let { e ->
                            successfullyUnlocked.add(e)
                        }
                    }
                }
                if (successfullyUnlocked.isNotEmpty()) {
                    database.upsertEntries(successfullyUnlocked)
                }
            }
        }
        logger.log(
            "nf_achievementServiceImpl", "unlockAchievement $achievementName, status:$status"
        )
        database.retryPendingUnlocks(profileId)
    }

    override suspend fun unlockAchievementForResult(achievementId: String): UnlockAchievementResult {
        // Every failure reports Achievement(id, false, true), while success copies name,
        // isUnlocked and isHidden from the entry.
        val profileId = userAgent?.currentProfileGuid
            ?: return UnlockAchievementResult.Failure(
                AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED,
                AchievementService.Achievement(achievementId, false, true)
            )

        val list = listOf(achievementId)

        val entry = database.getEntries(profileId, list).firstOrNull()
            ?: return UnlockAchievementResult.Failure(
                AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT,
                AchievementService.Achievement(achievementId, false, true)
            )

        entry.isUnlockPending = true

        // Storing the pending flag first means a failed send below leaves it pending.
        // retryPendingUnlocks is reached only on success.
        database.updateEntry(entry)

        // first() throws if the network returns no status, so exactly one status is expected for
        // the single entry sent.
        val status = achievementNetwork.unlockAchievements(listOf(entry)).first()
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

        database.updateEntry(result)
        database.retryPendingUnlocks(profileId)
        return UnlockAchievementResult.Success(
            AchievementService.Achievement(result.name, result.isUnlocked, result.isHidden)
        )
    }

    override suspend fun getAchievements(): GetAchievementsResult {
        val profileId = userAgent?.currentProfileGuid ?: return GetAchievementsResult.Failure(
            AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED
        )

        val list = mutableListOf<AchievementService.Achievement>()
        // A failed fetch still ends in Success, built from whatever is already cached for the
        // profile.
        val status = achievementNetwork.fetchAchievements(profileId)
        if (status.status == AchievementStatus.OK) {
            status.entries?.let {
                database.upsertEntries(it)
            }
        }
        val result = database.getEntriesForProfile(profileId)
        result.forEach {
            list.add(AchievementService.Achievement(it.name, it.isUnlocked, it.isHidden))
        }
        database.retryPendingUnlocks(profileId)

        return GetAchievementsResult.Success(list)
    }

    private suspend fun cleanupAchievementsFromOldAccount() {
        logger.log(
            "nf_achievementServiceImpl",
            "cleanupAchievementsFromOldAccount"
        )

        // A null userAgent or null allProfiles deletes nothing. An empty profile list deletes
        // every profile's entries.
        val activeUserAgent = userAgent ?: return
        val activeUserProfiles = activeUserAgent.allProfiles ?: return
        val profileGuids = activeUserProfiles.map { it.profileGuid }.toSet()
        val dbProfileGuids = database.getProfileGuids()
        val entriesForProfilesToDelete = mutableListOf<AchievementEntry>()
        for (profileGuid in dbProfileGuids) {
            if (!profileGuids.contains(profileGuid)) {
                val entriesToDelete = database.getEntriesForProfile(profileGuid)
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
     * A null id fetches nothing and skips retryPendingUnlocks too.
     */
    private fun fetchAndInsertAchievements(profileId: String?) {
        logger.log("nf_achievementServiceImpl", "fetchAndInsertAchievements profileId:$profileId")
        profileId?.let {
            h_2.b(this@AchievementServiceImpl) {
                val result = achievementNetwork.fetchAchievements(it)
                if (result.status == AchievementStatus.OK) {
                    // add all entries into db
                    result.entries?.let {
                        database.upsertEntries(it)
                    }
                }
                // This reads the profile at run time, which can differ from the id fetched above
                // if the profile changed meanwhile.
                database.retryPendingUnlocks(userAgent?.currentProfileGuid)
            }
        }
    }

    companion object {
        private var instance: AchievementsUiApi? = null
        fun getInstance(): AchievementsUiApi? = instance
    }
}
