package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.TrackingInfo

/**
 * A push notification was shown.
 */
class PushNotificationPresented(
    val timestamp: Long?,
    val trackingInfo: TrackingInfo?,
) : DiscreteEvent()
