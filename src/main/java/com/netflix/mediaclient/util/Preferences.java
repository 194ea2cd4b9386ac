// The preference reader under the name the logging and messaging code uses: the same file as PreferenceUtils.
package com.netflix.mediaclient.util;

import android.content.Context;

public final class Preferences {
    private Preferences() {
    }

    public static String getString(Context context, String key, String defaultValue) {
        return PreferenceUtils.getString(context, key, defaultValue);
    }
}
