// The debug-build flag under the name cloud save uses (DebugFlags.DEBUG).
package com.netflix.mediaclient.util;

public final class DebugUtils {
    private DebugUtils() {
    }

    public static final boolean isDebug = DebugFlags.DEBUG;
}
