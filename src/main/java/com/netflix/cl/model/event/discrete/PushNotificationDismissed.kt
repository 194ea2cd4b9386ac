package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.TrackingInfo

/**
 * A push notification was dismissed.
 */
class PushNotificationDismissed(
    val timestamp: Long?,
    val trackingInfo: TrackingInfo?,
) : DiscreteEvent()
