package com.netflix.nfgsdk.internal.graphql.data.type

import w0.*
import w0.o0_2

/**
 * The failure and success member types are initialised before this companion finishes loading.
 */
public class ProfileSwitchOutcomeType {
    public companion object {
    	// Original type name in graphql: NGPProfileSwitchOutcome
        public val type: o0_2 = o0_2("NGPProfileSwitchOutcome",
        		com.netflix.nfgsdk.internal.graphql.data.b.NGPProfileSwitchFailure.type,
        		com.netflix.nfgsdk.internal.graphql.data.types.ProfileSwitchSuccess.type()
        )
    }
}
