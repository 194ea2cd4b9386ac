/*
 * Declares an untyped loading contract, by default or per string id, plus two sealed families of
 * failure values. Failure holds only a wrapped throwable, while RequestFailure separates an
 * unavailable result, a ResponseParser error and a thrown exception. Each wrapping class compares
 * and hashes by its single wrapped field, so two wrappers of equal errors act as equal keys in
 * sets and maps.
 */
package com.netflix.games.result

interface Result {
    fun load(): Any?

    fun loadFor(id: String): Any?

    sealed interface Failure {
        // Throwable does not override equals, so two instances are equal only when they wrap the
        // same throwable object, unless its subclass defines equality.
        class SystemFailure(private val throwable: Throwable) : Failure {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true

                if (other !is SystemFailure) return false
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
    }

    sealed interface RequestFailure {
        /**
         * A singleton object, so identity equality is enough and no overrides are needed.
         */
        object Unavailable : RequestFailure

        /**
         * Equality and hash follow whatever ResponseParser.Error defines for itself.
         */
        class ParseFailure(private val error: ResponseParser.Error) : RequestFailure {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true

                if (other !is ParseFailure) return false
                if (error != other.error) return false

                return true
            }

            override fun hashCode(): Int {
                return error.hashCode()
            }

            override fun toString(): String {
                return "ParseError(error=$error)"
            }
        }

        class SystemError(private val throwable: Throwable) : RequestFailure {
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
                // The text matches Failure.SystemFailure's, so only the runtime type tells the two
                // apart in logs.
                return "System(throwable=$throwable)"
            }
        }
    }
}
