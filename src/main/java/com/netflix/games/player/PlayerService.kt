/*
 * Defines the contract for looking up players by id. A call yields either a PlayerLookup.Response
 * or a Failure saying why the lookup itself could not run. Failure kinds that carry data define
 * value equality, and the kinds without data are singletons.
 */
package com.netflix.games.player

import com.netflix.games.Outcome
import com.netflix.games.a.PlayerId

interface PlayerService {
    suspend fun getPlayers(ucids: Set<PlayerId>):
            Outcome<PlayerLookup.Response, Failure>

    sealed interface Failure {
        class Network : Failure {
            private var statusCode: Int = 0
            private var message: String? = null

            /**
             * Two Network failures are equal when both statusCode and message match, and hashCode
             * combines the same two fields so that equal instances hash alike.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Network) return false

                if (statusCode != other.statusCode) return false
                if (message != other.message) return false

                return true
            }

            override fun hashCode(): Int {
                var result = statusCode.hashCode()
                result = 31 * result + (message?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Network(statusCode=$statusCode, message=$message)"
            }

        }

         class SystemError(val throwable: Throwable) : Failure {
            /**
             * Equality and hashing defer to the wrapped throwable, so two wrappers around the same
             * exception object compare equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SystemError) return false

                if (throwable != other.throwable) return false

                return true
            }

            override fun hashCode(): Int {
                return throwable.hashCode()
            }

            override fun toString(): String {
                return "System(throwable=$throwable)"
            }

        }


        object Offline : Failure {
            override fun toString(): String {
                return "Offline"
            }
        }

        object Timeout : Failure {
            override fun toString(): String {
                return "Timeout"
            }
        }
    }
}
