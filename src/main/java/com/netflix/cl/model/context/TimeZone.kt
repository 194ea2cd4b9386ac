package com.netflix.cl.model.context

/**
 * The time zone's offset from UTC in milliseconds.
 */
class TimeZone(
    val offset: Long?,
) : ClContext()
