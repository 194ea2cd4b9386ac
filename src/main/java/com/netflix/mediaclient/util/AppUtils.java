// App-level helpers: the debug flag, this app's version name, and ending the app's process.
package com.netflix.mediaclient.util;

import android.content.Context;

public final class AppUtils {
    private AppUtils() {
    }

    public static final boolean isDebugBuild = DebugFlags.DEBUG;

    public static String getAppVersion(Context context) {
        return AppVersionUtils.getHostingAppVersionName(context);
    }

    public static void killProcess(Context context) {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void killApp(Context context) {
        killProcess(context);
    }
}
