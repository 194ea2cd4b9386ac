/*
 * Collects game stats, keeps each one in a local database, and sends them in per-profile batches
 * from a background handler thread. submitStat and submitStatNow turn a StatItem into a Stat,
 * write it on a single-thread executor and then post a merged send for the current profile.
 * submitStatNow also registers a weakly held callback with a timeout, and the first of the server
 * result or the timeout to reach finishSubmitStat deletes the row and answers the callback on the
 * main thread. getAggregatedStat flushes pending sends, then fetches the aggregate on the same
 * handler thread while its own timer waits. Platform initialization supplies the UserAgent and the
 * user status hooks that end pending callbacks and drop stats of profiles outside the account, and
 * a network callback starts a resend when connectivity returns.
 */
package com.netflix.nfgsdk.internal.stats

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.HandlerThread
import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.StatItem
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.PlatformInitListener
import com.netflix.mediaclient.service.error.ErrorReporter
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.DebugFlags
import com.netflix.nfgsdk.internal.NetflixSdkImpl
import com.netflix.nfgsdk.internal.stats.db.Stat
import com.netflix.nfgsdk.internal.stats.db.StatsDatabaseManager
import com.netflix.nfgsdk.internal.stats.logging.StatsLogger
import com.netflix.nfgsdk.internal.stats.network.AggregatedStatFetcher as AggregatedStatProvider
import com.netflix.nfgsdk.internal.stats.remote.StatsClient
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * [Stats] implementation.
 *
 * Stats are persisted in a local database via [StatsDatabase] and sent to the stats backend on a
 * handler thread. For [submitStatNow], the callback is invoked either when the backend returns a
 * result for the stat or when the callback timeout expires.
 */
internal class StatsImpl @JvmOverloads constructor(
    private val statsCl: StatsLogger,
    netflixSdk: NetflixSdkImpl,
    private val callbackTimeoutMillis: Long = 30000L,
    private val getAggregatedStatValueProvider:
        (UserAgent) -> AggregatedStatProvider = { AggregatedStatProvider(it) }
) : Stats,
    StatsHandler.ExceptionHandler {

    // A single worker thread runs all database writes and deletes in submission order. A stat is
    // therefore inserted before the send that should pick it up is posted.
    private val executor: ExecutorService =
        Executors.newSingleThreadExecutor()

    // One pending submitStatNow request. The callback is held weakly, so an abandoned caller is
    // not kept alive and get() may return null. The timer task is kept so it can be cancelled once
    // the stat finishes.
    private data class QueuedCallback(
        val callback: WeakReference<Stats.SubmitStatCallback>,
        val stat: Stat,
        val timerTask: TimerTask
    )

    // Keyed by uniqueKey; an entry is removed when its stat finishes or when
    // cleanupPendingCallbacks runs.
    private val queuedCallbacks = ConcurrentHashMap<String, QueuedCallback>()

    // One shared timer thread runs all submitStatNow callback timeouts.
    private val callbackTimer = Timer("callbackTimer", true)

    /**
     * Provide a handler associated with a [HandlerThread].
     */
    private val handler: Handler

    /**
     * Initialized once the [UserAgent] is initialized.
     */
    private lateinit var userStatusListener: UserStatusListener

    // Stays null until the platform reports it is initialized. Until then every profile check
    // resolves to ERROR_PLATFORM_NOT_INITIALIZED.
    internal var userAgent: UserAgent? = null

    /**
     * Current profile guid.
     */
    internal val currentProfileGuid: String?
        get() = userAgent?.currentProfileGuid

    // Built from the application context rather than the game context, and shared by the executor,
    // the handler thread and the timer threads.
    private val statsDb = StatsDatabaseManager(
        netflixSdk.gameAppContext
            .applicationContext, statsCl
    )

    // Declared before init, which assigns it; lateinit with no initializer.
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    // The init listener fills in userAgent and hooks user events. Until that happens, submissions
    // have no profile and fail at once instead of being stored.
    init {
        netflixSdk.platform
            .addInitListener(object : PlatformInitListener() {
                override fun onInitialized(agent: UserAgent) {
                    this@StatsImpl.userAgent = agent
                    Log.debug(TAG, "onInitialized")
                    // Runs after userAgent is assigned, because registerUserStatusListener
                    // dereferences it with !!.
                    registerUserStatusListener(this@StatsImpl) }

                override fun onInitializationFailed(status: Status) {
                    Log.error(TAG, "onInitializationFailed $status")
                } // onInitializationFailed
            })

        // Stats are sent on a dedicated handler thread.
        val handlerThread = HandlerThread("nf_StatsNetworkHandler")
        handlerThread.start()
        // All sendStats and fetchAggregatedStat work runs on this looper. StatsHandler reports
        // exceptions back through onError.
        handler = StatsHandler(handlerThread.looper, this)

        // Send queued stats as soon as connectivity is available.
        val ctx = netflixSdk.gameAppContext.applicationContext
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            // The request below matches Wi-Fi or cellular networks with internet capability. When
            // such a network appears, any stats stored for the current profile are sent. Nothing
            // is sent while no profile is selected.
            override fun onAvailable(network: Network) {
                Log.debug(TAG, "NetworkCallback onAvailable")
                val profileGuid = userAgent?.currentProfileGuid
                if (profileGuid != null) {
                    scheduleSendStats(this@StatsImpl, profileGuid)
                }
            }
        }
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        val cm = ctx.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        // The callback is registered for the lifetime of this object.
        cm.registerNetworkCallback(request, networkCallback)
    }

    // Bridges account and profile events to cleanup and sending. It holds a strong reference to
    // its StatsImpl.
    class StatsUserStatusListener(val e: StatsImpl) : UserStatusListener {

        override fun onLogout(logoutReason: UserAgent.LogoutReason) {
            Log.error(TAG, "onLogout: $logoutReason")
            // We need to clear queue and empty DB; after a logout no profile is selected
            cleanupPendingCallbacks(e, StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED)
            cleanupStatsFromOldAccount(e)
        } // onUserLoggedOut

        override fun onLogin() {
            Log.error(TAG, "onUserLoggedIn")
            // Stored stats are sent right after login only when a profile is already selected and
            // the profiles gate is off. A null agent counts as gate off.
            val profileId = e.currentProfileGuid
            if (profileId != null) {
                val agent = e.userAgent
                if(!((agent?.isProfilesGateEnabled) ?: false)) {
                    scheduleSendStats(e, profileId)
                }
            }
        } // onUserLoggedIn
        override fun onProfileChange(success: Boolean) {
            Log.error(TAG, "onProfileSelected")
            // Runs whether or not the change succeeded, and purges stats whose profile no longer
            // belongs to the account.
            cleanupStatsFromOldAccount(e)
        } // onProfileSelected
        fun onAllProfilesDeleted() {
            Log.error(TAG, "onAllProfilesDeleted")
            cleanupStatsFromOldAccount(e)
        } // onAllProfilesDeleted
    }
    // Fire-and-forget submission. The result is only logged, and a non-OK status is written to the
    // error log because there is no callback.
    override fun submitStat(statItem: StatItem) {
        Log.debug(TAG, "submitStat(\"${statItem.name}\", ${statItem.value})")

        val profileGuid = currentProfileGuid
        // The literal "null" is used as the profile guid when none is selected. Such a stat is
        // never stored.
        val stat = StatsUtils.toStat(statItem, profileGuid ?: "null")
        statsCl.logSubmitStat(stat, false)
        if(profileGuid == null){
            // No profile selected: the stat is reported as failed without being stored.
            val status = profileStatus(null)
            logAndInvokeCallbacks(status, stat, false, null, null)
        }
        else {
            // The write and send are queued on the executor, so this call returns without touching
            // the database.
            executor.submit { persistAndSend(this, stat, profileGuid)  }
        }

    } // submitStat

    // The timeout is scheduled and the entry added before the stat is persisted. A server result
    // can therefore always find its callback in queuedCallbacks. With the default 30000 ms, an
    // unanswered stat gets ERROR_TIMED_OUT after 30 seconds.
    override fun submitStatNow(statItem: StatItem, callback: Stats.SubmitStatCallback) {
        Log.debug(TAG, "submitStatNow(\"${statItem.name}\", ${statItem.value})")
        val profileGuid = currentProfileGuid
        val stat = StatsUtils.toStat(statItem, profileGuid ?: "null")
        statsCl.logSubmitStat(stat, true)
        if(profileGuid == null){
            val status = profileStatus(null)
            logAndInvokeCallbacks(status, stat, true, callback, null)
            return
        }
        val timerTask = CallbackTimeoutTask(this, stat.uniqueKey)
        callbackTimer.schedule(timerTask, callbackTimeoutMillis)
        // Keyed by the stat's uniqueKey. A second stat with the same key replaces the earlier
        // entry.
        queuedCallbacks[stat.uniqueKey] =
            QueuedCallback(WeakReference(callback), stat, timerTask)
        Log.debug(TAG, "Adding queued callback for requestUuid ${stat.uniqueKey}")

        executor.submit { persistAndSendNow(this, stat, profileGuid) }

    }

    // With no profile selected, the callback gets the profile status on the main thread and
    // nothing is fetched.
    override fun getAggregatedStat(statName: String, callback: Stats.AggregatedStatCallback) {
        this.statsCl.logGetAggregatedStat(statName)
        if(currentProfileGuid == null) {
            val status = profileStatus(null)
            val result = StatsUtils.aggregate(status)
            MainScope().launch { callback.onResult(result) }
            this.statsCl.logGetAggregatedStatResult(statName, status.name)
            return
        }
        val weakCallbackReference =
            WeakReference(callback)
        // A new Timer, and so a new thread, is created per call. It is cancelled by
        // fetchAggregatedStat or by the timeout task itself.
        val callbackTimeoutTimer = Timer()
        callbackTimeoutTimer.schedule(
            AggregatedStatTimeoutTask(
                weakCallbackReference, this, statName
            ),
            callbackTimeoutMillis
        )
        // Flush queued stats before fetching the aggregated stat.
        try {
            val scheduledGuid = currentProfileGuid!!
            // The flush is posted at uptime 0, which is already past, so it runs ahead of the
            // fetch posted below. Stats still waiting are sent before the aggregate is read.
            // Removing by the profile token first merges it with any send already pending.
            handler.removeCallbacksAndMessages(scheduledGuid)
            val sendMessage = Runnable { sendStats(scheduledGuid, this) }
            handler.postAtTime(sendMessage, scheduledGuid, 0)
        } catch (e: Exception) {
            Log.exception(TAG, "Failed to flush stats queue before fetching aggregated stat "
                + statName, e)
        }
        // Uses the same handler as the flush, so the fetch starts only after the flush has
        // finished.
        handler.post { fetchAggregatedStat(this, statName, weakCallbackReference, callbackTimeoutTimer) }
    }

    // Fires after callbackTimeoutMillis for one submitStatNow request. If the entry is still
    // queued, it finishes the stat with ERROR_TIMED_OUT, which deletes the row and answers the
    // callback.
    private class CallbackTimeoutTask(
        private val owner: StatsImpl, private val requestUuid: String) : TimerTask() {
        override fun run() {
            Log.debug(TAG, "Callback timer timed out")
            val entry = owner.queuedCallbacks[requestUuid]
            if (entry != null) {
                owner.finishSubmitStat(StatsStatus.ERROR_TIMED_OUT, entry.stat, null)
            }
        }
    }

    /**
     * Get current  [StatsStatus]
     */
    private fun profileStatus(profileGuid: String?) =
        userAgent
            ?.let {
                // Worked cases: userAgent null gives ERROR_PLATFORM_NOT_INITIALIZED. No current
                // profile gives ERROR_USER_PROFILE_NOT_SELECTED. Current "A" with stat guid "B"
                // gives ERROR_INTERRUPTED_BY_PROFILE_SWITCH. Current "A" with a null or "A"
                // argument gives OK.
                if (it.currentProfileGuid == null)
                    StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED
                else if(profileGuid != null && userAgent?.currentProfileGuid != profileGuid)
                    StatsStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
                else
                    StatsStatus.OK
            } ?: StatsStatus.ERROR_PLATFORM_NOT_INITIALIZED

    /**
     * Invoked upon receiving a result for a stat or when an error is encountered, deleting the
     * stat from the database and invoking a callback if required.
     */
    private fun finishSubmitStat(
        status: StatsStatus,
        stat: Stat,
        aggregatedStat: AggregatedStat? = null
    ) {
        // Deleting the row decides which caller finishes the stat. If the timeout or the server
        // result already removed it, the count is 0 and the later caller returns without a second
        // callback or result log.
        if (statsDb.deleteStat(stat) == 0) {
            Log.debug(TAG, "finishSubmitStat done. $stat entry not found. ")
            return
        }
        Log.debug(TAG, "finishSubmitStat: $stat deleted")

        val queued = queuedCallbacks.remove(stat.uniqueKey)
        if (queued != null) {
            // Cancelling stops a pending timeout from later finishing the same stat.
            queued.timerTask.cancel()
        }
        // hasCallback records that the stat came from submitStatNow even if its weakly held
        // callback has since been collected.
        val receivedCallbackFromService = queued != null
        val callback = queued?.callback?.get()
        logAndInvokeCallbacks(status, stat, receivedCallbackFromService, callback, aggregatedStat)
    }

    /**
     * Ensures [stat] gets persisted.
     */
    private fun writeStatToDb(stat: Stat) {
        // Called only on the executor thread, before the matching send is posted.
        statsDb.insertStat(stat)
        Log.debug(TAG, "writeStatToDb $stat")
    }

    // Callbacks are delivered on the main thread through MainScope. Without a callback, a non-OK
    // status is only written to the error log. The result is sent to the stats logger in every
    // case.
    private fun logAndInvokeCallbacks(
        status: StatsStatus,
        stat: Stat,
        hasCallback: Boolean,
        callback: Stats.SubmitStatCallback?,
        aggregatedStat: AggregatedStat?
    ) {
        Log.debug(TAG, "logAndInvokeCallbacks $stat")
        if (callback != null) {
            // The result is built on the calling thread. Only the log line and onResult run on the
            // main thread.
            val result = StatsUtils.submitStat(status, stat, aggregatedStat)
            MainScope().launch {
                Log.debug(
                    TAG,
                    "Callback result for statItem(" + result.submittedStat.name.toString() + ", " +
                        result.submittedStat.value + ") is " + result.status.name
                )
                callback.onResult(result)
            }
        } else if (status !== StatsStatus.OK) {
            Log.error(
                TAG,
                "submitStat(\"" + stat.name.toString() + "\", " +
                    stat.value + ") failed with status " + status
            )
        }
        statsCl.logSubmitStatResult(stat, status.name, hasCallback)
    }

    // Called by StatsHandler for failures on the handler thread, and directly by
    // fetchAggregatedStat and sendStats. It prints the trace in debug builds, then reports and
    // logs the error.
    override fun onError(
        errorStatus: StatsStatus,
        e: Exception
    ) {
        Log.error(TAG, "handleException $errorStatus, $e")

        if (DebugFlags.isDebug) {
            e.printStackTrace()
        }
        ErrorReporter.getInstance().reportException(e)
        statsCl.logException(errorStatus, e)
    }

    companion object {

        /**
         * Reports a timeout to the aggregated stat callback.
         */
        class AggregatedStatTimeoutTask(
            private val weakCallbackReference: WeakReference<Stats.AggregatedStatCallback>,
            private val ownerUseForLoggingOnly: StatsImpl,
            private val statNameForLoggingOnly: String
        ) : TimerTask() {
            /**
             * Answers the caller with ERROR_TIMED_OUT if the fetch has not finished. Clearing the
             * weak reference means that whichever of this task or fetchAggregatedStat finds it
             * cleared gets null and skips the callback. Unlike the other paths, this callback runs
             * on the timer thread, not the main thread.
             */
            override fun run() {
                Log.debug(TAG, "Aggregated stat \'$statNameForLoggingOnly\' timed out")
                val callback = weakCallbackReference.get()
                callback?.onResult(
                    StatsUtils.aggregate(StatsStatus.ERROR_TIMED_OUT))

                // Manual cleanup of the content for the weak reference and the timer task reference.
                weakCallbackReference.clear()
                cancel()
            }
        }

        private fun fetchAggregatedStat(
            e: StatsImpl,
            statName: String,
            weakCallbackReference:
                WeakReference<Stats.AggregatedStatCallback>,
            timer: Timer
        ) {
            // Runs on the handler thread.
            Log.debug(TAG, "getAggregatedStat start")
            // Any exception from creating the provider or fetching, including a null userAgent, is
            // turned into an ERROR_UNKNOWN result.
            var result: Stats.AggregatedStatResult
            try {
                result =
                    e.getAggregatedStatValueProvider.invoke(e.userAgent!!).getAggregatedStat(
                        statName
                    )
            } catch (exception: Exception) {
                Log.exception(TAG, "Failed to fetch aggregated Stat $statName", exception)
                val status: StatsStatus = StatsStatus.ERROR_UNKNOWN
                e.onError(status, exception)
                result = StatsUtils.aggregate(status)
            }
            val callback = weakCallbackReference.get()
            callback?.let {
                notifyAggregatedStat(e, it, result)
            } // weakCallbackReference.get()

            // Manual cleanup of the content for the weak reference and the timer task reference.
            weakCallbackReference.clear()
            // Cancelling the timer drops the pending timeout task and ends the timer's thread.
            timer.cancel()
            e.statsCl.logGetAggregatedStatResult(statName, result.status.name)
            Log.debug(TAG, "getAggregatedStat end")
        }

        /**
         * The e argument is not used. Delivery goes through MainScope so the callback runs on the
         * main thread.
         */
        private fun notifyAggregatedStat(e: StatsImpl, callback: Stats.AggregatedStatCallback,
                                         result: Stats.AggregatedStatResult) {
            MainScope().launch { callback.onResult(result) }
        }

        /**
         * Deletes row by row, unlike deleteStatsOfOtherProfiles, which uses one batch delete.
         */
        private fun deleteStats(statsToDelete : List<Stat>, e: StatsImpl) {
            for (iter in statsToDelete) {
                Log.debug(TAG, "cleanupPendingCallbacks: $iter deleted")
                e.statsDb.deleteStat(iter)
            }
        } // deleteStats

        /**
         * The write happens on the executor. The send is posted with profileGuid as its token, so
         * any earlier unsent send for that profile is removed and only one remains queued.
         */
        private fun persistAndSend(e: StatsImpl, stat:Stat, profileGuid: String){
            e.writeStatToDb(stat)
            e.handler.removeCallbacksAndMessages(profileGuid)
            val sendMessage = Runnable { sendStats(profileGuid, e) }
            e.handler.postAtTime(sendMessage, profileGuid, 0)
        } // persistAndSend

        /**
         * Performs the same steps as persistAndSend. The callback timeout for the stat is already
         * running.
         */
        private fun persistAndSendNow(e: StatsImpl, stat:Stat, profileGuid: String){
            e.writeStatToDb(stat)
            e.handler.removeCallbacksAndMessages(profileGuid)
            val sendMessage = Runnable { sendStats(profileGuid, e) }
            e.handler.postAtTime(sendMessage, profileGuid, 0)
        } // persistAndSendNow

        /**
         * Posting at uptime 0 puts the send first in the queue among later-timed messages, so it
         * runs as soon as the handler thread is free.
         */
        private fun scheduleSendStats(e: StatsImpl, profileGuid: String) {
            // Merge multiple send stats requests into one.
            e.handler.removeCallbacksAndMessages(profileGuid)
            val sendMessage = Runnable { sendStats(profileGuid, e) }
            e.handler.postAtTime(sendMessage, profileGuid, 0)
        } // scheduleSendStats

        /**
         * Register [userStatusListener] added the first time the platform is initialized.
         */
        private fun registerUserStatusListener(e: StatsImpl) {
            // Relies on userAgent having just been set by onInitialized. The listener is added to
            // the agent each time the platform reports initialization.
            e.userStatusListener = StatsUserStatusListener(e)
            e.userAgent!!.addListener(e.userStatusListener)
        }

        /**
         * Submit stats to the server. Handler thread.
         */
        private fun sendStats(profileGuid: String, e: StatsImpl) {
            // Handler thread
            Log.debug(TAG, "sendStats start callerGuid=" + profileGuid + ", currentProfileGuid=" + e.userAgent?.currentProfileGuid)
            // Batches are pulled until the database has none left for this profile or the current
            // profile changes. If the user switches profiles mid-loop, the remaining stats stay
            // stored for a later send.
            var statsToSend = e.statsDb.getNextBatch(profileGuid)
            while (e.userAgent?.currentProfileGuid == profileGuid && statsToSend.isNotEmpty()) {
                try {
                    Log.debug(TAG, "sendStats loop batch size: ${statsToSend.size}")
                    val results = StatsClient
                        .submitStats(e.userAgent!!, statsToSend, profileGuid)
                        .results
                        .mapIndexed { idx, r -> val s = e.profileStatus(statsToSend[idx].profileGuid)
                            if ( s != StatsStatus.OK) r.copy(status = s) else r}
                    results.forEachIndexed { idx, it ->
                        e.finishSubmitStat(it.status, statsToSend[idx], it.aggregatedStat)
                    }
                } catch (exception: Exception) {
                    Log.debug(TAG, "StatsException " + exception)
                    // An exception that is not a StatsException is treated as ERROR_INTERNAL.
                    val status = (exception as? StatsException)?.status
                        ?: StatsStatus.ERROR_INTERNAL
                    // ERROR_NETWORK is treated as recoverable: those stats stay in the database.

                    statsToSend.forEach { stat ->
                        if(e.queuedCallbacks[stat.uniqueKey] != null) {
                            // Stat submitted with a callback.
                            e.finishSubmitStat(status, stat, null)
                        } else if (status == StatsStatus.ERROR_UNAVAILABLE && StatsUtils.isFresh(stat)) {
                            // Keep the stat for another attempt.
                            e.statsDb.requeueStat(stat)
                        }
                        else if (status != StatsStatus.ERROR_NETWORK) {
                            // Per stat: a stat with a waiting callback is always finished. A fresh
                            // stat without a callback is requeued on ERROR_UNAVAILABLE. Other
                            // stats without a callback are finished unless the error is
                            // ERROR_NETWORK, which leaves them stored for the next send, such as
                            // one started when a network becomes available.
                            e.finishSubmitStat(status, stat, null)
                        }
                    }

                    if (status != StatsStatus.ERROR_NETWORK) {
                        // Network errors are recoverable and are not reported.
                        e.onError(status, exception)
                    }
                    // Any failure ends this run. A later scheduled send retries what is still
                    // stored.
                    break
                }
                statsToSend = e.statsDb.getNextBatch(profileGuid)
            }
            Log.debug(TAG, "sendStats end")
        } // sendStats

        /**
         * Collects the guids of every profile on the current account, then deletes stats of any
         * other guid on the executor. If the agent or its profile list is null, nothing is
         * deleted.
         */
        fun cleanupStatsFromOldAccount(e: StatsImpl) {
            Log.debug(TAG, "cleanupStatsFromOldAccount")
            e.userAgent?.allProfiles?.let { allProfiles ->
                val profileSet : MutableSet<String?> = mutableSetOf()
                for (profile in allProfiles) {
                    profileSet.add(profile.profileGuid)
                }
                e.executor.submit { deleteStatsOfOtherProfiles(e, profileSet) }
            }
        } // cleanupStatsFromOldAccount

        private fun deleteStatsOfOtherProfiles(e: StatsImpl, profileSet: Set<String?>) {
            val statsToDelete: MutableList<Stat> = mutableListOf<Stat>()
            // Example: stored guids A, B and X with account profiles A and B. Only X's stats are
            // deleted, and each is logged as ERROR_USER_PROFILE_NOT_SELECTED.
            val statProfileGuids = e.statsDb.getProfileGuids()
            for (guid in statProfileGuids) {
                if (!profileSet.contains(guid)) {
                    // delete all stats for this profile
                    val stats = e.statsDb.getStatsForProfile(guid)
                    Log.debug(TAG, "Deleting ${stats.size} stat entries for profile ${guid}")

                    statsToDelete.addAll(stats)
                }
            } //for statProfileGuids

            // delete all stats
            if (statsToDelete.isNotEmpty()) {
                e.statsDb.deleteStats(statsToDelete)
                Log.debug(TAG, "cleanupStatsFromOldAccount: deleted ${statsToDelete.size} stats")
            } else {
                Log.debug(TAG, "cleanupStatsFromOldAccount: nothing to delete")
            }

            // Each deleted stat is logged with hasCallback false, so queued callbacks are not
            // answered here.
            for (statToDelete in statsToDelete) {
                e.statsCl.logSubmitStatResult(statToDelete, StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED.name, false)
            }
        } // deleteStatsOfOtherProfiles

        /**
         * Returns all pending callbacks early with [status] and deletes their stats.
         */
        fun cleanupPendingCallbacks(e: StatsImpl, status: StatsStatus) {
            // Must run on a path where the entries' stats should end now. Every queued callback
            // gets the given status with no aggregate, and its timeout is cancelled so it cannot
            // fire later.
            Log.debug(TAG, "cleanupPendingCallbacks start")
            val stats = mutableListOf<Stat>()
            // values is a live view of the concurrent map, so entries added during the loop may or
            // may not be visited.
            val queuedCallbacksCopy = e.queuedCallbacks.values
            for (iter in queuedCallbacksCopy) {
                val stat = iter.stat
                Log.debug(TAG, "Early return callback for $stat")

                // cleanup
                iter.timerTask.cancel()

                // Send call back
                e.logAndInvokeCallbacks(status, stat,
                    true,
                    iter.callback.get(),
                    null)

                stats.add(stat)
            }
            // Entries are removed after all callbacks are sent. Their rows are then deleted on the
            // executor, after any writes already queued there.
            stats.forEach { e.queuedCallbacks.remove(it.uniqueKey) }
            e.executor.submit { deleteStats(stats, e) }
            Log.debug(TAG, "cleanupPendingCallbacks end")
        } // cleanupPendingCallbacks
        /**
         * Shared log tag for this class and its nested tasks.
         */
        private const val TAG = "nf_stats"
    } // Companion

}
