package com.netflix.games.util

/**
 * Receives the result of an asynchronous call once it is known.
 */
fun interface Callback<T> {
    fun onResult(result: T)
}
