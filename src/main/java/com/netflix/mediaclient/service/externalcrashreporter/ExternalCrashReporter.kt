/*
 * Defines the contract for an external crash reporter. Implementations are initialized with an ID,
 * then report throwables, add breadcrumbs, and prepare and return their config.
 */
package com.netflix.mediaclient.service.externalcrashreporter

import android.content.Context
import com.netflix.android.api.common.CrashReporterConfig

interface ExternalCrashReporter {
    fun getConfig(context: Context) : CrashReporterConfig

    fun reportError(throwable: Throwable)

    fun prepareConfig(context: Context)

    fun initialize(context: Context, crashReporterId: String)

    fun addBreadcrumb(message : String)

}
