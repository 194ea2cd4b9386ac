package com.netflix.cl.model.context

/**
 * The device type.
 */
class Device(
    val deviceType: String?,
) : ClContext()
