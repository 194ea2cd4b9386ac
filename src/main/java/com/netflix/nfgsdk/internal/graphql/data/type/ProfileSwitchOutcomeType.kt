package com.netflix.nfgsdk.internal.graphql.data.type

import w0.*
import w0.o0_2

/**
 * ContextNoLongerExists, InternalServerError and ProductAccess are initialised before this
 * companion finishes loading.
 */
public class ProfileSwitchOutcomeType {
    public companion object {
    	// Original type name in graphql: NGPProfileSwitchOutcome
        public val type: o0_2 = o0_2("NGPProfileSwitchOutcome",
        		ContextNoLongerExists.type,
        		InternalServerError.type,
        		ProductAccess.type
        )
    }
}
