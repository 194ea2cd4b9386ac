// Build switches: test automation and CI runs are off in this build.
package com.netflix.mediaclient.util;

public final class BuildFlags {
    private BuildFlags() {
    }

    public static final boolean AUTOMATION_ENABLED = false;
    public static final boolean isCI = false;
}
