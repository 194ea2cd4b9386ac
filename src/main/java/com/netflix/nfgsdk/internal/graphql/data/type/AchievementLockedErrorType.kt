package com.netflix.nfgsdk.internal.graphql.data.type

import w0.*
import w0.h0_2

/**
 * Only the GraphQL name is given here, with no related types listed.
 */
public class AchievementLockedErrorType {
    public companion object {
    	// Original type name in graphql: NGPAchievement_AchievementLockedError
        public val type: h0_2 = h0_2("NGPAchievement_AchievementLockedError")
    }
}
