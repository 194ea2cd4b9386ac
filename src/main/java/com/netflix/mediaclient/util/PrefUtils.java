// The preference helper under the name the user manager uses: the same file as PreferenceUtils.
package com.netflix.mediaclient.util;

import android.content.Context;

public final class PrefUtils {
    private PrefUtils() {
    }

    public static String getString(Context context, String key, String defaultValue) {
        return PreferenceUtils.getString(context, key, defaultValue);
    }

    public static boolean putString(Context context, String key, String value) {
        return PreferenceUtils.putString(context, key, value);
    }
}
