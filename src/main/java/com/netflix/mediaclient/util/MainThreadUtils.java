// The main-thread Handler under the name the login-config manager uses (ThreadUtils.handler).
package com.netflix.mediaclient.util;

import android.os.Handler;

public final class MainThreadUtils {
    private MainThreadUtils() {
    }

    public static final Handler MAIN_HANDLER = ThreadUtils.handler;
}
