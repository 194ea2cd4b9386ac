// Main-thread helpers: a Handler on the main looper and the on-main-thread test. The asserts log an
// error when called off the main thread.
package com.netflix.mediaclient.util;

import android.os.Handler;
import android.os.Looper;

import com.netflix.mediaclient.Log;

public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void assertOnMain() {
        if (!isOnMainThread()) {
            Log.e("nf_threadUtils", "Not on the main thread: " + Thread.currentThread().getName());
        }
    }

    public static void assertOnMainThread() {
        assertOnMain();
    }
}
