package com.netflix.cl.model

/**
 * Where in the app a session or event takes place. Sent by name.
 */
enum class AppView {
    editPublicHandle,
    letsPlayButton,
    ngdpUi,
}
