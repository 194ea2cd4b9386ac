package com.netflix.games.logging

import com.netflix.games.Outcome

interface Loggable {
    val tag: String
    val logger: Logger

    fun <A, X> Outcome<A, X>.logFailure(
        msg: (X) -> String = { it.toString() },
    ): Outcome<A, X> {
        when (val result = this) {
            is Outcome.Success -> Unit

            is Outcome.Failure -> logger.verbose(tag) { msg(result.error) }
        }
        return this
    }

    fun logWarning(message: String) {
        logger.warning(tag, message)
    }

    fun logDebug(message: String) {
        logger.debug(tag, message)
    }

    fun logError(message: String) {
        logger.error(tag, message)
    }
}
