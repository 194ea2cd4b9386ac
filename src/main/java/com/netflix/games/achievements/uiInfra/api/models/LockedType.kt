package com.netflix.games.achievements.uiInfra.api.models

/** The kind of a locked achievement; every locked one is of the default kind. */
enum class LockedType {
    Default
}
