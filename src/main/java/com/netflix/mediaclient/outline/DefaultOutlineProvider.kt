package com.netflix.mediaclient.outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** The default outline: the view's background outline, as the framework gives it. */
class DefaultOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        BACKGROUND.getOutline(view, outline)
    }
}
