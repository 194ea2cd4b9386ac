package com.netflix.mediaclient

/**
 * Holds a class's log tag; a companion object extends it to give the class its `logTag`.
 */
open class LogTag(val logTag: String)
