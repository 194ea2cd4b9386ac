package com.netflix.mediaclient.util

import android.app.Dialog
import android.view.View

object ImmersiveModeUtil {
    private const val IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

    /**
     * Hides the system bars behind the dialog's window, as the game's immersive screen does.
     */
    @JvmStatic
    fun applyImmersiveMode(dialog: Dialog) {
        val decor = dialog.window?.decorView ?: return
        decor.systemUiVisibility = decor.systemUiVisibility or IMMERSIVE_FLAGS
    }
}
