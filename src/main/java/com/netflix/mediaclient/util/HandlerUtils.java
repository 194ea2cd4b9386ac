// The main-thread Handler under the name the reCAPTCHA handler uses (ThreadUtils.handler).
package com.netflix.mediaclient.util;

import android.os.Handler;

public final class HandlerUtils {
    private HandlerUtils() {
    }

    public static final Handler handler = ThreadUtils.handler;
}
