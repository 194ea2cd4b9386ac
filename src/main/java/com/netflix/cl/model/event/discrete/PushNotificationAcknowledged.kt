package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.TrackingInfo

/**
 * The user acted on a push notification.
 */
class PushNotificationAcknowledged(
    val timestamp: Long?,
    val trackingInfo: TrackingInfo?,
) : DiscreteEvent()
