package com.netflix.mediaclient.service.error

/**
 * What an alert dialog shows: title, message and one button with the handler its tap runs.
 */
open class AlertDialogDescriptor(
    val title: String?,
    val message: String?,
    val positiveButtonLabel: String?,
    val positiveButtonHandler: Runnable?
)
