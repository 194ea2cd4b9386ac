package com.netflix.mediaclient.service.logging

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.mediaclient.Log

/**
 * The client-logging session of the app: takes what [Logger] hands on and holds it until a flush,
 * which hands the held entries to the log and starts afresh.
 */
class LoggingManager(val context: Context) : Logger.Listener {
    private val held = ArrayList<Logger.Entry>()

    @Synchronized
    override fun onEntry(entry: Logger.Entry) {
        held.add(entry)
    }

    @Synchronized
    override fun flush() {
        held.forEach { Log.d("nf_logging", "%s %s", it.kind, it.model.javaClass.simpleName) }
        held.clear()
    }
}
