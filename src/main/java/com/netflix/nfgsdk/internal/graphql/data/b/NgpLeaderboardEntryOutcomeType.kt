/*
 * Builds one o0_2 named NGPLeaderboard_EntryOutcome from two members, the entry type and the
 * entry-not-found error type, each fetched through its own get().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import w0.o0_2

public class NgpLeaderboardEntryOutcomeType {
  public companion object Ref {
    private val type: o0_2 = o0_2(
      "NGPLeaderboard_EntryOutcome",
      NgpLeaderboardEntryType.Ref.get(),
      NgpLeaderboardEntryNotFoundErrorType.Ref.get()
    )

    public fun get(): o0_2 = type
  }
}
