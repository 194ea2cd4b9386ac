package com.netflix.android.api.leaderboard

import com.netflix.android.api.common.FetchDirection

import kotlin.jvm.JvmField

/**
 * API to work with leaderboards
 */

interface Leaderboards {
    /**
     * Returns the current player's leaderboard entry.
     * Calls the entryCallback with the result
     * @param leaderboardName Name of the leaderboard to fetch
     * @param entryCallback callback to the leaderboard entry
     */
    fun getCurrentPlayerEntry(
        leaderboardName: String,
        entryCallback: LeaderboardEntryCallback,
    )

    /**
     * Returns entries around the current player.
     * Calls the callback with the result
     * @param leaderboardName Name of the leaderboard to fetch
     * @param maxEntries on input, maximum number of entries to return
     * @param callback callback to retrieve the entries around the current player
     */
    fun getEntriesAroundCurrentPlayer(
        leaderboardName: String,
        maxEntries: Int,
        callback: LeaderboardEntriesCallback,
    )

    /**
     * Returns the leaderboard info.
     * Calls the callback with the result
     * @param leaderboardName Name of the leaderboard to fetch
     * @param callback callback to the leaderboard info
     */
    fun getLeaderboardInfo(
        leaderboardName: String,
        callback: LeaderboardInfoCallback,
    )

    /**
     * Returns further entries starting from the given cursor in the given direction.
     * Calls the callback with the result.
     */
    fun getMoreEntries(
        leaderboardName: String,
        cursor: String,
        maxEntries: Int,
        direction: FetchDirection,
        callback: LeaderboardEntriesCallback,
    )

    /**
     * Returns top leaderboard entries.
     * Calls the callback with the result.
     * @param leaderboardName Name of the leaderboard to fetch
     * @param maxEntries on input, maximum number of entries to return
     * @param callback callback to retrieve the leaderboard entries
     */
    fun getTopEntries(
        leaderboardName: String,
        maxEntries: Int,
        callback: LeaderboardEntriesCallback,
    )

    /**
     * Describes the callback result. All callbacks to Leaderboards interface return a result that inherits from CallbackResult.
     * The result always contains a status.
     * @param status The [LeaderboardStatus] of the operation.
     */
    abstract class CallbackResult(@JvmField val status: LeaderboardStatus)

    /**
     * Contains the result of a [getLeaderboardInfo] operation.
     * @param info the leaderboard info
     * @param status the status
     */
    class LeaderboardInfoResult(@JvmField val info: LeaderboardInfo?, status: LeaderboardStatus) :
        CallbackResult(status = status)

    /**
     * Contains the result of a [getTopEntries] or [getEntriesAroundCurrentPlayer] operation.
     * @param page a page of leaderboard entries
     * @param status the status
     */
    class LeaderboardEntriesResult(@JvmField val page: LeaderboardPage?, status: LeaderboardStatus) :
        CallbackResult(status = status)

    /**
     * Contains the result of a [getCurrentPlayerEntry] operation.
     * @param leaderboardEntry the leaderboard entry
     * @param status the status
     */
    class LeaderboardEntryResult(@JvmField val leaderboardEntry: LeaderboardEntry?, status: LeaderboardStatus) :
        CallbackResult(status = status)

    /**
     * Callback interface for the [getTopEntries] [getEntriesAroundCurrentPlayer], [getMoreEntries] operation.
     */
    fun interface LeaderboardEntriesCallback {
        /**
         * getTopEntries and getEntriesAroundCurrentPlayer callback
         * @param leaderboardEntriesResult the result
         */
        fun onResult(leaderboardEntriesResult: LeaderboardEntriesResult)
    }

    /**
     * Callback interface for the [getCurrentPlayerEntry] operation.
     */
    fun interface LeaderboardEntryCallback {
        /**
         * getCurrentPlayerEntry callback
         * @param leaderboardEntryResult the result
         */
        fun onResult(leaderboardEntryResult: LeaderboardEntryResult)
    }

    /**
     * Callback interface for the [getLeaderboardInfo] operation.
     */
    fun interface LeaderboardInfoCallback {
        /**
         * getLeaderboardInfo callback
         * @param leaderboardInfoResult the result
         */
        fun onResult(leaderboardInfoResult: LeaderboardInfoResult)
    }
}
