package com.netflix.mediaclient.service.session

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Told by the game user manager when the signed-in user may have changed (after a login or a logout, whatever its
 * result); hands the news on to the listeners registered here.
 */
class UserSessionObserver private constructor() {
    fun interface Listener {
        fun onUserChanged(context: Context)
    }

    private val listeners = CopyOnWriteArrayList<Listener>()

    fun addListener(listener: Listener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    fun onUserChanged(context: Context) {
        listeners.forEach { it.onUserChanged(context) }
    }

    companion object {
        private val instance = UserSessionObserver()

        @JvmStatic
        fun getInstance(): UserSessionObserver = instance
    }
}
