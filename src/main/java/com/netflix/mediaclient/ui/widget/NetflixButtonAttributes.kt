package com.netflix.mediaclient.ui.widget

import android.graphics.Color

/** How a button is drawn (see NetflixButtonDrawable): colours in ARGB, sizes in pixels. */
data class NetflixButtonAttributes(
    val buttonColor: Int = Color.TRANSPARENT,
    val rippleColor: Int = Color.LTGRAY,
    val cornerRadius: Float = 0f,
    val strokeWidth: Int = 0,
    val strokeColor: Int = Color.TRANSPARENT,
    val borderlessRipple: Boolean = false,
)
