// Start-up check of the agents: logs when the platform's context was not set (ContextUtils.init) first.
package com.netflix.mediaclient.util;

import com.netflix.mediaclient.Log;

public final class InitChecks {
    private InitChecks() {
    }

    public static void verify() {
        if (ContextUtils.getContext() == null) {
            Log.w("nf_initChecks", "Agent initialized before ContextUtils.init");
        }
    }
}
