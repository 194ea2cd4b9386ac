/*
 * Publishes one h0_2 value named "Profile" whose implements list holds Node.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import w0.*
import com.netflix.nfgsdk.internal.graphql.data.b.Node
import w0.h0_2

class Profile {
    companion object {
        val profile: h0_2 = h0_2(
            name = "Profile",
            implements = listOf(Node.type)
        )
    }
}
