package com.netflix.android.api.cloudsave

/**
 * The conflict a save, read or delete ran into: both the local and the server copy of the slot, so
 * the game can choose one with [CloudSave.resolveConflict].
 */
class ConflictResolution(
    @JvmField val local: SlotInfo?,
    @JvmField val remote: SlotInfo?,
)
