package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.TrackingInfo

/**
 * A push notification arrived.
 */
class PushNotificationReceived(
    val receiveDelay: Long?,
    val timestamp: Long?,
    val trackingInfo: TrackingInfo?,
) : DiscreteEvent()
