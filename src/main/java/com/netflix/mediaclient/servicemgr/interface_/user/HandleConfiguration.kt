/*
 * Holds the bounds, pattern string and required flag for a user handle.
 */
package com.netflix.mediaclient.servicemgr.interface_.user

data class HandleConfiguration(
    val minLength: Int,
    val maxLength: Int,
    val pattern: String,
    val isHandleRequired: Boolean = false
)
