// The main-thread Handler under the name the base activity uses (ThreadUtils.handler).
package com.netflix.mediaclient.util;

import android.os.Handler;

public final class HandlerUtil {
    private HandlerUtil() {
    }

    public static final Handler handler = ThreadUtils.handler;
}
