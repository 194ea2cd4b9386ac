package com.netflix.mediaclient.ui.widget

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.netflix.nfgsdk.R

/**
 * The SDK's alert dialog (style CustomAlertDialogStyle). Its Builder is the AppCompat one;
 * create() builds the dialog without showing it.
 */
class UpdateDialog {
    class Builder(context: Context) : AlertDialog.Builder(context, R.style.CustomAlertDialogStyle)
}
