package com.netflix.mediaclient.service

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status

/** Reports the platform's init result; the default one logs it. */
fun interface ServiceReporter {
    fun report(context: Context, status: Status)

    companion object {
        @JvmField
        val DEFAULT: ServiceReporter = ServiceReporter { _, status ->
            Log.d("nf_ServiceReporter", "Platform init reported: %s", status.getStatusCode())
        }
    }
}
