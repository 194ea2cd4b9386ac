/*
 * An exception that carries a StatsStatus along with its message and optional cause.
 */
package com.netflix.nfgsdk.internal.stats

import com.netflix.android.api.stats.StatsStatus

class StatsException(val status: StatsStatus, message: String, cause: Throwable?) : java.lang.Exception(message, cause)
