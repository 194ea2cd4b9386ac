// The app's preference helper over one SharedPreferences file ("nfxpref", the file the app also opens
// by name). PrefUtils, Prefs, Preferences, PrefsHelper and UserPrefs read and write the same file.
package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceUtils {
    /**
     * Public because other code opens the file by this name, so renaming it would split stored
     * values from what that code reads.
     */
    public static final String PREFS_NAME = "nfxpref";
    /**
     * Key of the flag resetLogoutFlag removes; nothing in this class sets it.
     */
    private static final String LOGOUT_FLAG = "pref_ngp_logout_flag";

    private PreferenceUtils() {
    }

    /**
     * Package-private so PrefsHelper can commit to the same file. Each call asks the context
     * again, and Android caches the instance per file name.
     */
    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static boolean putString(Context context, String key, String value) {
        // apply() changes memory at once and writes to disk in the background, so the true
        // returned here and by the other put methods and remove says nothing about the disk write.
        prefs(context).edit().putString(key, value).apply();
        return true;
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static boolean putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
        return true;
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static boolean putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
        return true;
    }

    /** False when the key is unset. */
    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
        return true;
    }

    /**
     * Removing an absent key still returns true.
     */
    public static boolean remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
        return true;
    }

    // The same under the *Pref names.
    public static String getStringPref(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    public static boolean putStringPref(Context context, String key, String value) {
        return putString(context, key, value);
    }

    public static int getIntPref(Context context, String key, int defaultValue) {
        return getInt(context, key, defaultValue);
    }

    /**
     * readLongPref and writeLongPref share keys with getLong and putLong, so a value written
     * through one pair reads back through the other.
     */
    public static long readLongPref(Context context, String key, long defaultValue) {
        return getLong(context, key, defaultValue);
    }

    public static boolean writeLongPref(Context context, String key, long value) {
        return putLong(context, key, value);
    }

    public static boolean putBooleanPref(Context context, String key, boolean value) {
        return putBoolean(context, key, value);
    }

    public static boolean removePref(Context context, String key) {
        return remove(context, key);
    }

    /**
     * Stores an int under the key, exactly as putInt does.
     */
    public static boolean setUserPreference(Context context, String key, int value) {
        return putInt(context, key, value);
    }

    /** Writes what the apply() calls queued to disk now. */
    public static boolean applyPreferences(Context context) {
        // commit() of an empty edit runs on the calling thread, waits for earlier apply() writes
        // to reach disk, and returns whether the write succeeded.
        return prefs(context).edit().commit();
    }

    public static boolean commitPrefs(Context context) {
        // Same as applyPreferences.
        return prefs(context).edit().commit();
    }

    /** Clears the flag a logout left set. */
    public static boolean resetLogoutFlag(Context context) {
        // Goes through remove, so it returns true once the removal is queued.
        return remove(context, LOGOUT_FLAG);
    }
}
