package com.netflix.games.messaging

import com.netflix.games.Outcome
import com.netflix.mediaclient.android.app.Status

/**
 * The server side of messaging (MessagingServiceImpl): registers and revokes the push token, and
 * logs the push events.
 */
interface MessagingService {
    suspend fun registerToken(messagingToken: String): Outcome<Unit, RegisterError>

    suspend fun revokeToken(messagingToken: String): Outcome<Unit, RevokeError>

    fun notifyMessagingEvent(messagingEvent: MessagingEvent, jsonData: String): Outcome<Unit, NotifyError>

    sealed interface RegisterError {
        sealed interface Failed : RegisterError {
            object Timeout : Failed {
                override fun toString() = "Timeout"
            }

            /** The request failed with this status. */
            data class Response(val status: Status) : Failed
        }
    }

    sealed interface RevokeError {
        sealed interface Failed : RevokeError {
            object Timeout : Failed {
                override fun toString() = "Timeout"
            }

            /** The request failed with this status. */
            data class Response(val status: Status) : Failed
        }
    }

    sealed interface NotifyError {
        data class Unexpected(val throwable: Throwable) : NotifyError
    }
}
