/*
 * Exposes a single h0_2 value named "NGPLeaderboard" from the companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import w0.*
import w0.h0_2

class NGPLeaderboard {
    companion object {
        val leaderboardType: h0_2 = h0_2(
            name = "NGPLeaderboard"
        )
    }
}
