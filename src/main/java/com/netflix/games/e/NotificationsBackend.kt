/*
 * Sets the contract for a notifications backend. Suspending send and authenticate calls return
 * Unit on success or a typed failure. Failure and AuthFailure each split into a Network case, with
 * a status code and an optional message, and a Timeout singleton.
 */
package com.netflix.games.e

import com.netflix.games.Outcome

interface NotificationsBackend {

    sealed interface Failure {

        data class Network(
            val statusCode: Int,
            val message: String?
        ) : Failure

        object Timeout : Failure {
            /**
             * Without this override the object would print its class name and hash code in logs.
             */
            override fun toString(): String {
                return "Timeout"
            }
        }
    }

    sealed interface AuthFailure {

        data class Network(
            val statusCode: Int,
            val message: String?
        ) : AuthFailure

        object Timeout : AuthFailure {
            override fun toString(): String {
                return "Timeout"
            }
        }
    }

    suspend fun send(tag: String): Outcome<Unit, Failure>

    suspend fun authenticate(tag: String): Outcome<Unit, AuthFailure>

    sealed interface Unknown {
        data class System(val throwable: Throwable) : Unknown
    }

    /**
     * Returns Any, so callers must check the result's type themselves.
     */
    fun handleRequest(request: NotificationRequest, tag: String): Any
}
