package com.netflix.games

/**
 * The outcome of an operation: a [Success] with its value or a [Failure] with its error.
 */
sealed class Outcome<out A, out X> {
    data class Success<out A>(val value: A) : Outcome<A, Nothing>()

    data class Failure<out X>(val error: X) : Outcome<Nothing, X>()
}
