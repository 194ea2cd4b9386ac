package com.netflix.nfgsdk.internal.cloudsave

/**
 * Exception used to describe a failure during a CloudSave operation.
 */
class CloudSaveException(message: String, throwable: Throwable) : Exception(
    message, throwable
)
