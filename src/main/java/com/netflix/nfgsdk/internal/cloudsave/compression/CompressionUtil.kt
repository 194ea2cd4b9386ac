package com.netflix.nfgsdk.internal.cloudsave.compression

/**
 * Turns a slot's bytes into the text the client logging measures, and that text back into bytes,
 * both as UTF-8. A null input gives null.
 */
object CompressionUtil {
    fun toText(bytes: ByteArray?): String? = bytes?.toString(Charsets.UTF_8)

    fun textToBytes(text: String?): ByteArray? = text?.toByteArray(Charsets.UTF_8)
}
