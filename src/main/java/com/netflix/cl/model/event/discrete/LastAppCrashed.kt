package com.netflix.cl.model.event.discrete

/**
 * The report of the app's last crash.
 */
class LastAppCrashed(
    val crashReport: String?,
) : DiscreteEvent()
