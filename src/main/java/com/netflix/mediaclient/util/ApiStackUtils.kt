package com.netflix.mediaclient.util

import android.content.Context
import com.netflix.mediaclient.Log

/** Steps around a change of the debug API stack. */
object ApiStackUtils {
    /**
     * Called before the stack setting changes. Nothing here is kept per stack (the endpoints read the setting
     * when they are built), so it only logs and runs the callback, if any.
     */
    @JvmStatic
    fun beforeStackChange(context: Context, callback: Runnable?) {
        Log.info("nf_apiStack", "beforeStackChange")
        callback?.run()
    }
}
