package com.netflix.cl.model.context.game

import com.netflix.cl.model.context.ClContext

/**
 * The locale the game shows its text in.
 */
class GameTextLocale(
    val locale: String?,
) : ClContext()
