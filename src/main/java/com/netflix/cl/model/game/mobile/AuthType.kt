package com.netflix.cl.model.game.mobile

/**
 * How the user signs in. Sent by name.
 */
enum class AuthType {
    password,
    sso,
}
