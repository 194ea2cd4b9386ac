// The debug-build flag under the names the network agent and leaderboards use (DebugFlags.DEBUG).
package com.netflix.mediaclient.util;

public final class DebugConfig {
    private DebugConfig() {
    }

    public static final boolean isDebugBuild = DebugFlags.DEBUG;
    public static final boolean netflixDebugBuild = DebugFlags.DEBUG;
}
