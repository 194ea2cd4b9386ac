/*
 * Turns an uncaught exception into a structured error report and stores its JSON under the
 * "NF_CrashReport" preference key. It then passes the exception to the supplied handler so normal
 * crash handling continues.
 */
package com.netflix.mediaclient.service.logging.crash;

import android.content.Context;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.error.ErrorType;

import org.json.JSONException;

public final class CrashReportHandler implements UncaughtExceptionCallback {
    private final Context appContext;

    public CrashReportHandler(Context context) {
        this.appContext = context;
    }

    // Persists the crash report to preferences, then hands the exception on to the given handler.
    @Override
    public final void uncaughtException(Thread thread, Throwable cause, Thread.UncaughtExceptionHandler handler) {
        Log.debug("threadException", "Saving uncaughtException...");
        Context context = this.appContext;
        Log.debug("nf_log_ex", "Saving uncaughtException...");
        // Builds the report from the cause, labelled with the unhandledException type name and no
        // message.
        Data report = ExtCLUtils.toError(ErrorType.unhandledException.name(), null, cause);
        Log.debugFormat("nf_log_ex", "%s", report);
        try {
            PreferenceUtils.putStringPref(context, "NF_CrashReport", report.toJSONObject().toString());
            // The commit happens before delegating, because the next handler may end the process.
            PreferenceUtils.commitPrefs(context);
        } catch (JSONException e) {
            Log.error("nf_log_ex", "Failed to save to preferences!", e);
        }
        // This comes after the catch, so a JSONException during saving does not stop delegation.
        handler.uncaughtException(thread, cause);
    }
}
