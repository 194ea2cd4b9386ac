package com.netflix.cl.model.context

/**
 * The shared context of the deep link.
 */
class DeepLinkSharedContext(
    val sharedContext: String?,
) : ClContext()
