// The preference helper under the name the server-time code uses: the same file as PreferenceUtils.
package com.netflix.mediaclient.util;

import android.content.Context;

public final class Prefs {
    private Prefs() {
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return PreferenceUtils.getLong(context, key, defaultValue);
    }

    public static boolean putLong(Context context, String key, long value) {
        return PreferenceUtils.putLong(context, key, value);
    }
}
