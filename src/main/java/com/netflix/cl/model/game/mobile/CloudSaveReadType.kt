package com.netflix.cl.model.game.mobile

/**
 * Cloud-save read request kinds. Sent by name.
 */
enum class CloudSaveReadType {
    getIds,
    readId,
}
