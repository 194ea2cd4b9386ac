/*
 * Makes a new LoggingManager for the given context on each call.
 */
package com.netflix.mediaclient.service.logging

import android.content.Context

object LoggingManagerFactory {
    @JvmStatic
    fun create(context: Context): LoggingManager = LoggingManager(context)
}
