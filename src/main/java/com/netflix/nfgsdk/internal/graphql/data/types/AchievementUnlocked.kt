/*
 * Holds one h0_2 built from NGPAchievement_Unlocked, and type() returns it every time.
 */
package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import w0.h0_2

class AchievementUnlocked {
  companion object {
    private val definition: h0_2 = h0_2("NGPAchievement_Unlocked")

    public fun type(): h0_2 = definition
  }
}
