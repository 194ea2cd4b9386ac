package com.netflix.games.result

/**
 * Parses a response; [Error] is what a failed parse yields.
 */
interface ResponseParser {
    interface Error
}
