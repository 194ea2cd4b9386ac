package com.netflix.mediaclient.util

/**
 * Deep links the game reports: a blank link carries nothing to log and is ignored.
 */
object DeepLinkUtil {
    @JvmStatic
    fun isIgnored(deepLinkURL: String?): Boolean = deepLinkURL.isNullOrBlank()
}
