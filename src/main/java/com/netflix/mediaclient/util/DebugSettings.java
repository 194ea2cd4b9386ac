// Run-time debug settings: test mode is off, and disable() turns the debug settings off for good.
package com.netflix.mediaclient.util;

public final class DebugSettings {
    private DebugSettings() {
    }

    public static volatile boolean isTestMode = false;

    public static void disable() {
        isTestMode = false;
    }
}
