package com.netflix.games.messaging

import com.netflix.games.Outcome

/**
 * The store of the push token (MessagingStoreImpl): what it reads back and writes, and how each can fail.
 */
interface MessagingError {
    fun readMessagingToken(): Outcome<MessagingStoreImpl.MessagingToken, ReadError>

    fun writeMessagingToken(messagingToken: MessagingStoreImpl.MessagingToken): Outcome<Unit, WriteError>

    sealed interface ReadError {
        object NotFound : ReadError {
            override fun toString() = "NotFound"
        }

        data class InvalidToken(val error: MessagingStoreImpl.MessagingToken.ParseError) : ReadError

        data class Unexpected(val throwable: Throwable) : ReadError
    }

    sealed interface WriteError {
        data class Unexpected(val throwable: Throwable) : WriteError
    }
}
