package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.os.Handler
import com.netflix.mediaclient.service.error.AlertDialogDescriptor

/**
 * Builds the dialog builder for a descriptor: its title, message and buttons. A button's handler
 * runs on the given handler when there is one, else at once.
 */
object AlertDialogFactory {
    @JvmStatic
    fun createDialog(context: Context, handler: Handler?, descriptor: AlertDialogDescriptor): UpdateDialog.Builder {
        val builder = UpdateDialog.Builder(context)
        builder.setTitle(descriptor.title)
        builder.setMessage(descriptor.message)
        builder.setPositiveButton(descriptor.positiveButtonLabel) { _, _ ->
            run(handler, descriptor.positiveButtonHandler)
        }
        if (descriptor is TwoButtonAlertDialogDescriptor) {
            builder.setNegativeButton(descriptor.negativeButtonLabel) { _, _ ->
                run(handler, descriptor.negativeButtonHandler)
            }
        }
        return builder
    }

    private fun run(handler: Handler?, action: Runnable?) {
        if (action == null) return
        if (handler != null) handler.post(action) else action.run()
    }

    /** A descriptor with a second (negative) button. */
    class TwoButtonAlertDialogDescriptor(
        title: String?,
        message: String?,
        positiveButtonLabel: String?,
        positiveButtonHandler: Runnable?,
        val negativeButtonLabel: String?,
        val negativeButtonHandler: Runnable?
    ) : AlertDialogDescriptor(title, message, positiveButtonLabel, positiveButtonHandler)
}
