package com.netflix.cl.model.game.mobile

/**
 * Where a cloud-save slot stands. Sent by name.
 */
enum class SlotStatus {
    local,
    remote,
    conflict,
}
