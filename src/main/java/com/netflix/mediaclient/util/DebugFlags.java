// Whether this is a debug build: the app's BuildConfig.DEBUG (false in the release build). The other
// debug-flag names (DebugConfig, DebugUtils, AppUtils.isDebugBuild, ErrorCodeFormat) read it.
package com.netflix.mediaclient.util;

import com.netflix.NGP.CocomelonPlayWithJJ.BuildConfig;

public final class DebugFlags {
    private DebugFlags() {
    }

    public static final boolean DEBUG = BuildConfig.DEBUG;
    public static final boolean isDebug = DEBUG;
}
