// A batch of preference changes to the PreferenceUtils file, written together by apply().
package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class UserPrefs {
    private final SharedPreferences.Editor editor;

    public UserPrefs(Context context) {
        this.editor = PreferenceUtils.prefs(context).edit();
    }

    public UserPrefs remove(String key) {
        editor.remove(key);
        return this;
    }

    public UserPrefs putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        return this;
    }

    public void apply() {
        editor.apply();
    }
}
