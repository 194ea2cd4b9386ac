package com.netflix.android.api.cloudsave

import java.util.Base64

/**
 * Sub-class of [SlotInfo] that allows to use a String for the data instead of a ByteArray.
 * If non-null, the binary data set in the corresponding [SlotInfo] is the result of
 * decoding the provided string using base-64.
 */
class ExtendedSlotInfo @JvmOverloads constructor(
    timestamp: String? = null,
    val base64String: String?,
) : SlotInfo(
    dataBytes = base64String?.let { string ->
        Base64.getDecoder().decode(string)
    },
    serverSyncTimestamp = timestamp
) {
    // This gives Java a base64String() method beside the property getter getBase64String(); Kotlin
    // callers get only a deprecation warning.
    @Deprecated(
        message = "Replace with base64String.",
        replaceWith = ReplaceWith("base64String"),
        level = DeprecationLevel.WARNING,
    )
    @JvmName("base64String")
    fun base64String(): String? = base64String
}
