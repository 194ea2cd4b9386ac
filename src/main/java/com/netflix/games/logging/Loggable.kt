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

    /** Logs the failure of an outcome as an error; the outcome is returned as it is. */
    fun <A, X> logIfError(outcome: Outcome<A, X>): Outcome<A, X> {
        if (outcome is Outcome.Failure) {
            logger.error(tag) { "Failed: ${outcome.error}" }
        }
        return outcome
    }

    /** Logs a method call (its name and arguments). */
    fun logInfoMethod(message: String) {
        logger.debug(tag, message)
    }

    fun log(message: String) {
        logger.debug(tag, message)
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
