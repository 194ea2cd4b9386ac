package com.netflix.games

import com.netflix.games.logging.Logger
import com.netflix.mediaclient.Log

/** The games graph's logger (handed to every client the graph builds): lines go to the SDK's log. */
class GamesJson : Logger {
    override fun debug(tag: String, message: () -> String) {
        Log.d(tag, message())
    }

    override fun verbose(tag: String, message: () -> String) {
        Log.v(tag, message())
    }

    override fun error(tag: String, message: () -> String) {
        Log.e(tag, message())
    }

    override fun warning(tag: String, message: () -> String) {
        Log.w(tag, message())
    }
}
