package com.netflix.cl.model.context.game

import com.netflix.cl.model.context.ClContext

/**
 * The SDK's version.
 */
class GameSdkVersion(
    val sdkVersion: String?,
) : ClContext()
