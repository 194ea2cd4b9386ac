package com.netflix.cl.model.context

/**
 * The Android API level, as text.
 */
class OsVersion(
    val osVersion: String?,
) : ClContext()
