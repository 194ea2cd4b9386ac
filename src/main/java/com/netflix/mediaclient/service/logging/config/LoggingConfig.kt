package com.netflix.mediaclient.service.logging.config

import android.content.Context

/** What logging is set up with: the application context. */
class LoggingConfig(context: Context) {
    val context: Context = context.applicationContext
}
