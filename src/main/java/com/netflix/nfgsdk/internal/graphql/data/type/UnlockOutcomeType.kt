/*
 * Builds one shared type value for the achievement unlock outcome from its name and three members:
 * archived error, unknown-achievement error and unlock success.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import w0.*
import com.netflix.nfgsdk.internal.graphql.data.b.NgpAchievementUnknownAchievementErrorType
import com.netflix.nfgsdk.internal.graphql.data.types.AchievementArchivedError
import w0.o0_2

public class UnlockOutcomeType {
    /**
     * The member arguments are evaluated in listed order while this companion initialises.
     */
    public companion object {
    	// Original type name in graphql: NGPAchievement_UnlockOutcome
        public val type: o0_2 = o0_2("NGPAchievement_UnlockOutcome",
        		AchievementArchivedError.type(),
        		NgpAchievementUnknownAchievementErrorType.Ref.get(),
        		NGPAchievement_UnlockSuccess.unlockSuccessType
        )
    }
}
