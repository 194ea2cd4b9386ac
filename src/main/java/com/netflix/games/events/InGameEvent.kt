package com.netflix.games.events

/**
 * An event of the game's own that it logs through the SDK, named by [name].
 */
open class InGameEvent(val name: String)
