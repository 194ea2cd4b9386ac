package com.netflix.mediaclient.util

/**
 * Pieces of the error dialogs' text.
 */
object ErrorMessages {
    /** Put between an error's message and its code line. */
    @JvmField
    val USER_GUIDANCE: String = ErrorText.SEPARATOR
}
