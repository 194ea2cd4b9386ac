/*
 * Holds one h0_2 built from NGPLeaderboard_EntriesConnection, and type() returns that same
 * instance every time.
 */
package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import w0.h0_2

class LeaderboardEntriesConnection {
  companion object {
    private val definition: h0_2 = h0_2("NGPLeaderboard_EntriesConnection")

    public fun type(): h0_2 = definition
  }
}
