package com.netflix.cl.model.game

/**
 * How the user signs in. Sent by name.
 */
enum class AuthType {
    password,
    sso,
}
