package com.netflix.mediaclient.util

import android.content.Context
import android.content.Intent
import android.net.Uri

object PlayStoreUtils {
    const val PLAY_STORE_PACKAGE = "com.android.vending"

    /**
     * The store's page of the package, or null when the store is not installed.
     */
    @JvmStatic
    fun getStoreIntent(context: Context, packageName: String): Intent? {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            .setPackage(PLAY_STORE_PACKAGE)
        return if (intent.resolveActivity(context.packageManager) != null) intent else null
    }
}
