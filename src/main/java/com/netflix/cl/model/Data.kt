package com.netflix.cl.model

/**
 * An error report, as ExtCLUtils.toError makes it.
 */
class Data(
    val errorType: String?,
    val errorMessage: String?,
    val stackTrace: String?,
) : JsonModel()
