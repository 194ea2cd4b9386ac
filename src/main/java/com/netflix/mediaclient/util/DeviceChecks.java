// Whether the device can take the online auth check now: it has a network connection.
package com.netflix.mediaclient.util;

import android.content.Context;

public final class DeviceChecks {
    private DeviceChecks() {
    }

    public static boolean isEligible(Context context) {
        return ConnectivityUtils.isConnected(context);
    }
}
