package com.netflix.mediaclient.service.logging;

import android.content.Context;

import com.netflix.android.volley.c.JSONException;
import com.netflix.mediaclient.util.PreferenceUtils;

/** The app's last crash, as the crash report handler saved it (pref NF_CrashReport); read once, then dropped. */
public final class CrashReporter {
    private CrashReporter() {
    }

    public static JSONException getLastCrash(Context context) {
        String saved = PreferenceUtils.getString(context, "NF_CrashReport", null);
        if (saved == null) {
            return null;
        }
        PreferenceUtils.remove(context, "NF_CrashReport");
        return new JSONException(saved);
    }
}
