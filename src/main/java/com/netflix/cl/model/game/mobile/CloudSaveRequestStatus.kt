package com.netflix.cl.model.game.mobile

/**
 * Whether a cloud-save request was sent or its response received. Sent by name.
 */
enum class CloudSaveRequestStatus {
    sent,
    received,
}
