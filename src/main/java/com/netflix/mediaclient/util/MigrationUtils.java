package com.netflix.mediaclient.util;

import android.content.Context;

/**
 * Whether a needed ESN migration is to be skipped this start. No rule here asks to skip it, so a
 * migration found is always carried out.
 */
public final class MigrationUtils {
    private MigrationUtils() {
    }

    public static boolean shouldSkipEsnMigration(Context context) {
        return false;
    }
}
