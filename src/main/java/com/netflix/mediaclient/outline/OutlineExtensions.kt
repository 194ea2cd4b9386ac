package com.netflix.mediaclient.outline

import android.view.View
import android.view.ViewOutlineProvider

/**
 * Outline providers shared by all views with the same outline setup, keyed by [createCacheKey].
 */
private val outlineProviders: MutableMap<String, ViewOutlineProvider> = LinkedHashMap()

/**
 * Applies a rounded outline to the view, using the specified radius in pixels.
 */
fun View
        .applyRoundedOutline(radiusPx: Int) {
    // A radius of zero or less removes the outline provider. Each positive radius gets one
    // provider, cached and shared by every view using that radius.
    val provider =
            if (radiusPx > 0) {
                outlineProviders.getOrPut(createCacheKey(radiusPx, false)) {
                    RoundedOutlineProvider(false, radiusPx, false)
                }
            } else {
                null
            }

    // When the outline is removed, clipToOutline is left as it was.
    if (provider != null) {
        // Clip the view to its outline
        clipToOutline = true
    }

    outlineProvider = provider
}

/**
 * Applies the shared [DefaultOutlineProvider] and clips the view to its outline.
 */
fun View
        .applyDefaultOutline() {
    val provider =
            outlineProviders.getOrPut(createCacheKey(extendBottom = true)) {
                DefaultOutlineProvider()
            }

    // Clip the view to its outline
    clipToOutline = true

    outlineProvider = provider
}

/**
 * Builds the key under which an outline provider is cached in [outlineProviders].
 */
private fun createCacheKey(
    radiusPx: Int? = null,
    offsetTop: Boolean? = null,
    extendBottom: Boolean? = null
) = "$radiusPx|$offsetTop|$extendBottom"
