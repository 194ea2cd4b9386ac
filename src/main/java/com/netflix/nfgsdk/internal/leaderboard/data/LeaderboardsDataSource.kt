package com.netflix.nfgsdk.internal.leaderboard.data

import com.netflix.nfgsdk.internal.leaderboard.events.LeaderboardEvents

/** The name NetflixSdkImpl passes the leaderboard logger under: LeaderboardEvents' companion. */
internal typealias LeaderboardsDataSource = LeaderboardEvents
