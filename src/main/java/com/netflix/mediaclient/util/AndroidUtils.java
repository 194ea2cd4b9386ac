// The device's Android API level.
package com.netflix.mediaclient.util;

import android.os.Build;

public final class AndroidUtils {
    private AndroidUtils() {
    }

    public static int getAndroidVersion() {
        return Build.VERSION.SDK_INT;
    }
}
