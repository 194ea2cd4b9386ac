package com.netflix.games.achievements.db

/**
 * The is_locked column as an enum: the ordinal is the stored value (0 = unlocked, 1 = locked).
 */
internal enum class LockState {
    UNLOCKED, LOCKED
}
