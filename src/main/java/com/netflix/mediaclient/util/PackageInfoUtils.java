// Install and update times of this app from the PackageManager (0 when they can't be read).
package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageInfoUtils {
    private PackageInfoUtils() {
    }

    /**
     * Package-private so AppVersionUtils can read the version name through it. It looks up this
     * app's own package with no flags and returns null when the package manager can't find it.
     */
    static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static long getFirstInstallTime(Context context) {
        PackageInfo info = info(context);
        // 0L when the lookup failed, so a zero can't be told from a real time by value alone.
        return info != null ? info.firstInstallTime : 0L;
    }

    public static long getLastUpdateTime(Context context) {
        PackageInfo info = info(context);
        // Same fallback as getFirstInstallTime: 0L when the package info is null.
        return info != null ? info.lastUpdateTime : 0L;
    }
}
