/*
 * Holds one h0_2 built from NGPAchievement_MarkAsReadSuccess, and type() returns that same
 * instance every time.
 */
package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import w0.h0_2

class AchievementMarkAsReadSuccess {
  companion object {
    private val definition: h0_2 = h0_2("NGPAchievement_MarkAsReadSuccess")

    public fun type(): h0_2 = definition
  }
}
