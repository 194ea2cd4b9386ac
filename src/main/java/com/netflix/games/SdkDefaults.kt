package com.netflix.games

/**
 * Defaults of the games SDK's calls.
 */
object SdkDefaults {
    /** How long a call to the server may take before it counts as timed out. */
    fun defaultTimeoutMillis(): Long = 30_000L
}
