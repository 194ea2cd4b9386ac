package com.netflix.cl.model.event.discrete

/**
 * Sent periodically while the app is in the foreground.
 */
class AppHeartbeat : DiscreteEvent()
