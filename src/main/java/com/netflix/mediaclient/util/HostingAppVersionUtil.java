// The hosting app's version name under the name the menu uses (AppVersionUtils's).
package com.netflix.mediaclient.util;

import android.content.Context;

public final class HostingAppVersionUtil {
    private HostingAppVersionUtil() {
    }

    public static String getHostingAppVersionName(Context context) {
        return AppVersionUtils.getHostingAppVersionName(context);
    }
}
