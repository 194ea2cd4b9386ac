package com.netflix.games.messaging

/**
 * A token as it may be logged: its length and last four characters only.
 */
internal fun String.toLogString(): String = "…${takeLast(4)} ($length chars)"
