// The preference helper under the name the error screen uses: the same file as PreferenceUtils.
package com.netflix.mediaclient.util;

import android.content.Context;

public final class PrefsHelper {
    private PrefsHelper() {
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return PreferenceUtils.getInt(context, key, defaultValue);
    }

    /** Written at once; true when it reached the disk. */
    public static boolean putInt(Context context, String key, int value) {
        return PreferenceUtils.prefs(context).edit().putInt(key, value).commit();
    }
}
