/*
 * Wraps a player id string known to be non-blank; the only way to get one is create, which returns
 * a Blank failure for empty or whitespace-only input.
 */
package com.netflix.games.a

import com.netflix.games.Outcome

@JvmInline
value class PlayerId private constructor(val value: String) {

    sealed interface ValidationError {
        object Blank : ValidationError {
            override fun toString() = "Blank"
        }
    }

    companion object {
        @JvmStatic
        fun create(value: String): Outcome<PlayerId, ValidationError> =
            if (value.isBlank()) {
                Outcome.Failure(ValidationError.Blank)
            } else {
                Outcome.Success(PlayerId(value))
            }
    }
}
