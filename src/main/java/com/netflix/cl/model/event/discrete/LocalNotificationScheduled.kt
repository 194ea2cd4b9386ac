package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.TrackingInfo

/**
 * A local notification was scheduled.
 */
class LocalNotificationScheduled(
    val notificationId: String?,
    val notificationData: String?,
    val timestamp: Long?,
    val trackingInfo: TrackingInfo?,
) : DiscreteEvent()
