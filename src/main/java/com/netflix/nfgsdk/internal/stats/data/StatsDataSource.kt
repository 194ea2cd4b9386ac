package com.netflix.nfgsdk.internal.stats.data

import com.netflix.nfgsdk.internal.stats.logging.ClStatsLogger

/** The name NetflixSdkImpl passes the stats logger under: ClStatsLogger's companion. */
typealias StatsDataSource = ClStatsLogger
