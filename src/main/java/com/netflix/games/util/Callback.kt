package com.netflix.games.util

/** Hands a result back to the game (on the main thread, where the caller says so). */
fun interface Callback<T> {
    fun onResult(result: T)
}
