/*
 * Builds one shared type value for achievement status from its name, the unlocked member and the
 * locked member fetched through NgpAchievementLockedType.Ref when the companion loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import w0.*
import com.netflix.nfgsdk.internal.graphql.data.b.NgpAchievementLockedType
import com.netflix.nfgsdk.internal.graphql.data.types.AchievementUnlocked
import w0.o0_2

public class AchievementStatusType {
    public companion object {
    	// Original type name in graphql: NGPAchievement_Status
        public val type: o0_2 = o0_2("NGPAchievement_Status",
        		AchievementUnlocked.type(),
        		NgpAchievementLockedType.Ref.get()
        )
    }
}
