package com.netflix.mediaclient.util

import androidx.appcompat.app.AlertDialog

/** Shows the menu's confirmation and error dialogs. */
object DialogUtils {
    @JvmStatic
    fun showDialog(builder: AlertDialog.Builder): AlertDialog = builder.create().also { it.show() }
}
