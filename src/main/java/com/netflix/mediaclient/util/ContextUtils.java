// Holds the application context the platform was started with.
package com.netflix.mediaclient.util;

import android.content.Context;

public final class ContextUtils {
    private ContextUtils() {
    }

    private static volatile Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return appContext;
    }
}
