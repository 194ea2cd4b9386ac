/*
 * Implementers supply the four lambda-taking methods. The String overloads wrap their message in a
 * lambda and forward it, so log is the same as the String form of debug.
 */
package com.netflix.games.logging

interface Logger {
    fun debug(tag: String, message: () -> String)

    fun debug(tag: String, message: String) {
        debug(tag) { message }
    }

    fun error(tag: String, message: String) {
        error(tag) { message }
    }

    fun warning(tag: String, message: String) {
        warning(tag) { message }
    }

    fun verbose(tag: String, message: () -> String)

    /** A debug line. */
    fun log(tag: String, message: String) {
        debug(tag) { message }
    }

    fun error(tag: String, message: () -> String)

    fun warning(tag: String, message: () -> String)
}
