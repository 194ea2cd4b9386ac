package com.netflix.nfgsdk.internal.graphql.data.type

import w0.*
import w0.o0_2

class UPISetHandleOutcome {
    companion object {
        val scheduledType: o0_2 = o0_2(
            "UPISetHandleOutcome",
            AuthCheckFailed.type,
                PushNotificationDismissed.type,
                    PushNotificationAcknowledged.type,
                        PushNotificationPresented.type
        )
    }
}
