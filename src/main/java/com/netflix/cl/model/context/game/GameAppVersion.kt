package com.netflix.cl.model.context.game

import com.netflix.cl.model.context.ClContext

/**
 * The game app's version.
 */
class GameAppVersion(
    val appVersion: String?,
) : ClContext()
