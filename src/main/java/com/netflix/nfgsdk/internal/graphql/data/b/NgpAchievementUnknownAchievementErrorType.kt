/*
 * Holds one h0_2 named NGPAchievement_UnknownAchievementError, the name kept exactly as written
 * with its underscore; get() returns that single instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import w0.h0_2

/**
 * Compiled GraphQL object type `NGPAchievement_UnknownAchievementError`.
 */
public class NgpAchievementUnknownAchievementErrorType {
  public companion object Ref {
    private val type: h0_2 = h0_2(
      name = "NGPAchievement_UnknownAchievementError"
    )

    public fun get(): h0_2 = type
  }
}
