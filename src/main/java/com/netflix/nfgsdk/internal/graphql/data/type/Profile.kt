package com.netflix.nfgsdk.internal.graphql.data.type

import w0.*
import w0.h0_2

class Profile {
    companion object {
        val profile: h0_2 = h0_2(
            name = "Profile",
            implements = listOf(AddedMultipleContexs.type)
        )
    }
}
