package com.netflix.cl.model.context

/**
 * The deep link the app was opened with.
 */
class DeepLinkInput(
    val deepLink: String?,
    val version: Double?,
) : ClContext()
