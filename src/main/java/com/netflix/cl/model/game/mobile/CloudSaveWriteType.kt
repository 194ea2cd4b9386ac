package com.netflix.cl.model.game.mobile

/**
 * Cloud-save write request kinds. Sent by name.
 */
enum class CloudSaveWriteType {
    deleteSlot,
    saveSlot,
    resolveSlotLocal,
    resolveSlotRemote,
}
