package com.netflix.cl.model

/**
 * What kind of input is validated. Sent by name.
 */
enum class InputKind {
    publicHandle,
}
