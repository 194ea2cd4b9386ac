package com.netflix.nfgsdk.internal.leaderboard

/**
 * Represents an exception that occurred while interacting with the leaderboard.
 *
 * @param message A human-readable message describing the specific error that occurred.
 * @param throwable The original exception that triggered this specific leaderboard error.
 */
class LeaderboardException(message: String, throwable: Throwable) : Exception(message, throwable)
