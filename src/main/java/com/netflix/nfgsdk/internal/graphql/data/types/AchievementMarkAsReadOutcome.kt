/*
 * Builds one o0_2 named NGPAchievement_MarkAsReadOutcome from three members: the mark-as-read
 * success type, the unknown-achievement error type and the locked-achievement error type.
 */
package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementLockedErrorType
import com.netflix.nfgsdk.internal.graphql.data.b.NgpAchievementUnknownAchievementErrorType
import w0.o0_2

class AchievementMarkAsReadOutcome {
  companion object {
    /**
     * Each member is read through its own accessor while this companion initialises, so those
     * members are fetched before this definition exists.
     */
    private val definition: o0_2 = o0_2(
        "NGPAchievement_MarkAsReadOutcome",
        AchievementMarkAsReadSuccess.type(),
        NgpAchievementUnknownAchievementErrorType.Ref.get(),
        AchievementLockedErrorType.type
    )

    public fun type(): o0_2 = definition
  }
}
