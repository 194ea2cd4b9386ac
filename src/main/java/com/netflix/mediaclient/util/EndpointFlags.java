package com.netflix.mediaclient.util;

/** Whether the stored endpoint choice (pref api_stack_preference) may override the production stack: debug builds only. */
public final class EndpointFlags {
    public static final boolean allowOverride = DebugFlags.DEBUG;

    private EndpointFlags() {
    }
}
