package com.netflix.android.api.cloudsave

/**
 * Store information about a slot.
 */
open class SlotInfo @JvmOverloads constructor(
    /**
     * Binary data of the slot.
     */
    val dataBytes: ByteArray? = null,
    /**
     * On output, contains the server synchronization timestamp as returned by the server.
     */
    val serverSyncTimestamp: String? = null,
) {
    /**
     * These keep dataBytes() and serverSyncTimestamp() callable from Java beside the property
     * getters; Kotlin calls only warn.
     */
    @Deprecated(
        message = "Replace with dataBytes.",
        replaceWith = ReplaceWith("dataBytes"),
        level = DeprecationLevel.WARNING,
    )
    /**
     * Returns the array the property holds, not a copy.
     */
    @JvmName("dataBytes")
    fun dataBytes(): ByteArray? = dataBytes

    @Deprecated(
        message = "Replace with serverSyncTimestamp.",
        replaceWith = ReplaceWith("serverSyncTimestamp"),
        level = DeprecationLevel.WARNING,
    )
    @JvmName("serverSyncTimestamp")
    fun serverSyncTimestamp(): String? = serverSyncTimestamp
}
