package com.netflix.cl.model

/**
 * Details of an error.
 */
class ErrorDetails(
    val errorCode: String?,
    val errorDescription: String?,
    val isFatal: Boolean?,
    val stackTrace: String?,
    val debugInfo: String?,
) : JsonModel()
