/*
 * Holds one h0_2 named NGPAchievement_Locked; get() returns the same instance each time, so
 * repeated calls yield one shared object.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import w0.h0_2

/**
 * Compiled GraphQL object type `NGPAchievement_Locked`.
 */
public class NgpAchievementLockedType {
  public companion object Ref {
    private val type: h0_2 = h0_2(
      name = "NGPAchievement_Locked"
    )

    public fun get(): h0_2 = type
  }
}
