// The hosting app's version name ("" when it can't be read).
package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class AppVersionUtils {
    private AppVersionUtils() {
    }

    public static String getHostingAppVersionName(Context context) {
        PackageInfo info = PackageInfoUtils.info(context);
        return info != null && info.versionName != null ? info.versionName : "";
    }
}
