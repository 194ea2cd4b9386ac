package com.netflix.android.api.common

/**
 * What the game needs to report crashes to the same crash reporter as the SDK: its token and the
 * app version.
 */
class CrashReporterConfig(
    val crashToken: String?,
    val netflixAppVersion: String?,
)
