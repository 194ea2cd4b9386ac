package com.netflix.cl.model.event.session

import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo

/**
 * The user is in one part of the app.
 */
class NavigationLevel(
    val view: AppView?,
    val trackingInfo: TrackingInfo?,
) : Session()
