package com.netflix.android.volley.toolbox;

/** Whether downloads go through the throttled stream (debug builds turn it on). */
public final class NetworkThrottle {
    private static volatile boolean enabled;

    private NetworkThrottle() {
    }

    public static void enable() {
        enabled = true;
    }
}
