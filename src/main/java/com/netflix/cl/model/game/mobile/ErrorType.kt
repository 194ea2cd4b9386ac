package com.netflix.cl.model.game.mobile

/**
 * Area of the app an error shown to the user comes from. Sent by name.
 */
enum class ErrorType {
    appStore,
    config,
    drm,
    identity,
    network,
}
