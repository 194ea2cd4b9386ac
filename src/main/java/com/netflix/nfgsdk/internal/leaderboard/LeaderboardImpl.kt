/*
 * Runs leaderboard queries in the background and returns each result to a caller-supplied callback
 * on the main thread. Each public fetch logs the request, launches a coroutine, validates the name
 * and the user state with checkStatus, runs one request object, and passes its status and payload
 * to a send helper. The send helper logs the response and then invokes the callback. userAgent is
 * filled in only when platform initialization succeeds, so calls made before that get a status
 * back instead of a request. Exceptions become a mapped status plus an error report, and the
 * callback still fires with a null payload.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.android.api.common.FetchDirection
import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.leaderboard.LeaderboardInfo
import com.netflix.android.api.leaderboard.LeaderboardPage
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.android.api.leaderboard.Leaderboards.LeaderboardEntriesCallback
import com.netflix.android.api.leaderboard.Leaderboards.LeaderboardEntriesResult
import com.netflix.android.api.leaderboard.Leaderboards.LeaderboardEntryCallback
import com.netflix.android.api.leaderboard.Leaderboards.LeaderboardEntryResult
import com.netflix.android.api.leaderboard.Leaderboards.LeaderboardInfoCallback
import com.netflix.android.api.leaderboard.Leaderboards.LeaderboardInfoResult
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.PlatformInitListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.util.DebugConfig
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.NetflixSdkImpl
import com.netflix.nfgsdk.internal.leaderboard.logging.LeaderboardCl
import com.netflix.nfgsdk.internal.leaderboard.requests.CurrentPlayerEntryRequest
import com.netflix.nfgsdk.internal.leaderboard.query.EntriesAroundPlayerRequest
import com.netflix.nfgsdk.internal.leaderboard.requests.LeaderboardInfoRequest
import com.netflix.nfgsdk.internal.leaderboard.requests.MoreEntriesRequest
import com.netflix.nfgsdk.internal.leaderboard.query.LeaderboardMapper as RequestErrorMapper
import com.netflix.nfgsdk.internal.leaderboard.query.TopEntriesRequest

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Leaderboards implementation; results are delivered to the callbacks on the main thread.
 */
class LeaderboardsImpl(private val leaderboardCl: LeaderboardCl,
                      netflixSdk: NetflixSdkImpl) : Leaderboards {
    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope's other requests, and
     * Dispatchers.Default keeps request work off the caller's thread.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * Assigned only in onInitialized. Every fetch reads it only after checkStatus has confirmed
     * through isInitialized that it is set.
     */
    lateinit var userAgent: UserAgent

    init {
        // onInitialized must store the agent before calling registerLoginListener, because that
        // method reads userAgent and would throw on an unset lateinit.
        netflixSdk.platform.addInitListener(object : PlatformInitListener() {
            override fun onInitialized(agent: UserAgent) {
                userAgent = agent
                Log.d("nf_leaderboard", "onInitialized")
                registerLoginListener()
            }

            // Failure is only logged. userAgent stays unset, so every later fetch reports
            // ERROR_PLATFORM_NOT_INITIALIZED.
            override fun onInitializationFailed(status: Status) {
                Log.e("nf_leaderboard", "onInitializationFailed $status")
            }
        })
    }

    override fun getCurrentPlayerEntry(
        leaderboardName: String, entryCallback: LeaderboardEntryCallback
    ) {
        // The request is logged on the caller's thread before the coroutine starts, so every call
        // produces a request log. A matching response log follows from whichever send helper runs.
        val event = LeaderboardService.fetchUser
        leaderboardCl.logRequest(event, leaderboardName)
        scope.launch {
            try {
                // A failed check returns early with a null entry. The validation status is logged
                // and delivered like any server result.
                val validationResult = checkStatus(leaderboardName)
                if (validationResult != LeaderboardStatus.OK) {
                    sendEntryResult(event, leaderboardName, entryCallback, validationResult, null)
                    return@launch
                }

                val result = CurrentPlayerEntryRequest(
                    leaderboardName,
                    userAgent
                ).execute()
                sendEntryResult(
                    event,
                    leaderboardName,
                    entryCallback,
                    result.status,
                    result.leaderboardEntry
                )
            } catch (ex: Exception) {
                // Any exception from validation, the request or delivery is mapped to a status.
                // The caller always receives a result, never the exception itself.
                val status = RequestErrorMapper.toStatus(ex)
                reportError(status,
                    "$event $leaderboardName",
                    ex)
                sendEntryResult(event, leaderboardName, entryCallback, status, null)
            }
        }
    }


    override fun getEntriesAroundCurrentPlayer(
        leaderboardName: String, pageSize: Int, callback: LeaderboardEntriesCallback
    ) {
        val event = LeaderboardService.fetchAroundUser
        leaderboardCl.logRequest(event, leaderboardName)
        scope.launch {
            // Here validation runs before the try, so the catch below covers only the request and
            // the delivery of its result.
            val validationResult = checkStatus(leaderboardName)
            if (validationResult != LeaderboardStatus.OK) {
                sendEntriesResult(event, leaderboardName, callback, validationResult, null)
                return@launch
            }

            try {
                // pageSize goes to the request as given. checkStatus validates only the name and
                // the user state.
                val result = EntriesAroundPlayerRequest(leaderboardName, pageSize, userAgent).execute()
                sendEntriesResult(
                    event, leaderboardName, callback, result.status, result.page
                )

            } catch (ex: Exception) {
                // Same path as the other fetches: map the exception, report it unless it is a
                // sign-out cancellation, and deliver a null page.
                val status = RequestErrorMapper.toStatus(ex)
                reportError(status,
                    "$event $leaderboardName",
                    ex)
                sendEntriesResult(event, leaderboardName, callback, status, null)
            }
        }
    }

    /**
     * Same flow as the entry fetches, but the result carries a LeaderboardInfo instead of entries.
     */
    override fun getLeaderboardInfo(leaderboardName: String, callback: LeaderboardInfoCallback) {
        val event = LeaderboardService.fetchInfo
        leaderboardCl.logRequest(event, leaderboardName)
        scope.launch {
            try {
                val validationResult = checkStatus(leaderboardName)
                if (validationResult != LeaderboardStatus.OK) {
                    sendInfoResult(event, leaderboardName, callback, validationResult, null)
                    return@launch
                }

                val result = LeaderboardInfoRequest(leaderboardName, userAgent).execute()
                sendInfoResult(
                    event,
                    leaderboardName,
                    callback,
                    result.status,
                    result.info
                )
            } catch (ex: Exception) {
                val status = RequestErrorMapper.toStatus(ex)
                reportError(status,
                    "$event $leaderboardName",
                    ex)
                sendInfoResult(event, leaderboardName, callback, status, null)
            }

        }
    }

    /**
     * cursor, pageSize and direction go to MoreEntriesRequest unchecked. An empty cursor passes
     * validation as long as the name is non-empty.
     */
    override fun getMoreEntries(
        leaderboardName: String,
        cursor: String,
        pageSize: Int,
        direction: FetchDirection,
        callback: LeaderboardEntriesCallback
    ) {
        val event = LeaderboardService.fetchMore
        leaderboardCl.logRequest(event, leaderboardName)
        scope.launch {
            try {
                val validationResult = checkStatus(leaderboardName)
                if (validationResult != LeaderboardStatus.OK) {
                    sendEntriesResult(event, leaderboardName, callback, validationResult, null)
                    return@launch
                }

                val result = MoreEntriesRequest(
                    leaderboardName,
                    cursor,
                    pageSize,
                    direction,
                    userAgent
                ).execute()
                sendEntriesResult(
                    event, leaderboardName, callback, result.status, result.page
                )
            } catch (ex: Exception) {
                val status = RequestErrorMapper.toStatus(ex)
                reportError(status,
                    "$event $leaderboardName",
                    ex)
                sendEntriesResult(event, leaderboardName, callback, status, null)
            }

        }
    }

    /**
     * count is forwarded to TopEntriesRequest as given.
     */
    override fun getTopEntries(
        leaderboardName: String, count: Int, callback: LeaderboardEntriesCallback
    ) {
        val event = LeaderboardService.fetchTop
        leaderboardCl.logRequest(event, leaderboardName)
        scope.launch {
            try {
                val validationResult = checkStatus(leaderboardName)
                if (validationResult != LeaderboardStatus.OK) {
                    sendEntriesResult(event, leaderboardName, callback, validationResult, null)
                    return@launch
                }

                val result = TopEntriesRequest(
                    leaderboardName,
                    count,
                    userAgent
                ).execute()
                sendEntriesResult(
                    event, leaderboardName, callback, result.status, result.page
                )
            } catch (ex: Exception) {
                val status = RequestErrorMapper.toStatus(ex)
                reportError(status,
                    "$event $leaderboardName",
                    ex)
                sendEntriesResult(event, leaderboardName, callback, status, null)
            }

        }
    }

    /**
     * Checks run in a fixed order and the first failure wins. For example, an empty name returns
     * ERROR_VALIDATION even before the platform has initialized, and a set agent with no current
     * profile returns ERROR_USER_PROFILE_NOT_SELECTED.
     */
    private fun checkStatus(leaderboardName: String): LeaderboardStatus {
        if (StringUtils.isNullOrEmpty(leaderboardName)) {
            return LeaderboardStatus.ERROR_VALIDATION
        }
        if (!this::userAgent.isInitialized) {
            return LeaderboardStatus.ERROR_PLATFORM_NOT_INITIALIZED
        }
        if (userAgent.currentProfileGuid == null) {
            return LeaderboardStatus.ERROR_USER_PROFILE_NOT_SELECTED
        }
        return LeaderboardStatus.OK
    }

    /**
     * NonCancellable lets the response log and the callback still run if the scope's job is
     * cancelled mid-request. The inner switch to Dispatchers.Main puts the callback on the main
     * thread, as the class contract states.
     */
    private suspend fun sendEntriesResult(
        event: LeaderboardService,
        leaderboardName: String,
        callback: LeaderboardEntriesCallback,
        status: LeaderboardStatus,
        page: LeaderboardPage?
    ) {
        withContext(NonCancellable) {
            leaderboardCl.logResponse(event, leaderboardName, status.name)
            withContext(Dispatchers.Main) {
                callback.onResult(LeaderboardEntriesResult(page, status))
            }
        }
    }

    /**
     * Same log-then-callback sequence as sendEntriesResult, wrapping a nullable LeaderboardInfo.
     */
    private suspend fun sendInfoResult(
        event: LeaderboardService,
        leaderboardName: String,
        callback: LeaderboardInfoCallback,
        status: LeaderboardStatus,
        info: LeaderboardInfo?
    ) {
        withContext(NonCancellable) {
            leaderboardCl.logResponse(event, leaderboardName, status.name)
            withContext(Dispatchers.Main) {
                callback.onResult(LeaderboardInfoResult(info, status))
            }
        }
    }

    /**
     * Same log-then-callback sequence, wrapping a single nullable entry.
     */
    private suspend fun sendEntryResult(
        event: LeaderboardService,
        leaderboardName: String,
        callback: LeaderboardEntryCallback,
        status: LeaderboardStatus,
        entry: LeaderboardEntry?
    ) {
        withContext(NonCancellable) {
            leaderboardCl.logResponse(event, leaderboardName, status.name)
            withContext(Dispatchers.Main) {
                callback.onResult(LeaderboardEntryResult(entry, status))
            }
        }
    }

    /**
     * Reporting is skipped only when both conditions hold: a CancellationException whose message
     * is exactly "user signed out". A CancellationException with any other message, or any other
     * exception, is wrapped in LeaderboardException with the "event name" message and logged
     * against its status.
     */
    private fun reportError(status: LeaderboardStatus, message: String, ex: Throwable) {
        // Cancellations caused by the user signing out are not reported
        if (ex !is CancellationException || ex.message != "user signed out") {
            val error: Throwable = LeaderboardException(
                message, ex
            )
            // Debug builds also print the stack trace locally. The error is logged in every build.
            if (DebugConfig.netflixDebugBuild) {
                error.printStackTrace()
            }
            leaderboardCl.logError(status, error)
        }
    }

    /**
     * Adds a new StatusListener each time it runs. It runs once per successful onInitialized
     * callback.
     */
    private fun registerLoginListener() {
        userAgent.addListener(StatusListener())
    }

    /**
     * Every callback is empty, so login, logout and profile changes trigger no action here. A
     * profile change only affects later fetches through checkStatus reading currentProfileGuid.
     */
    private class StatusListener : UserStatusListener {
        override fun onLogin() {
            // noop
        }

        override fun onLogout(logoutReason: UserAgent.LogoutReason) {
            // noop
        }

        override fun onProfileChange(success: Boolean) {
            // noop
        }
    }

    companion object
}
