/*
 * Exposes one h0_2 value named "NGPAchievement_UnlockSuccess", created once when the companion
 * object initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import w0.*
import w0.h0_2

class NGPAchievement_UnlockSuccess {
    companion object {
        val unlockSuccessType: h0_2 = h0_2(
            name = "NGPAchievement_UnlockSuccess"
        )
    }
}
