package com.netflix.mediaclient.service.deviceauth.device;

import android.content.Context;

import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgentImpl;

/** The device's type for the client log's device context: the device-auth agent's. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getDeviceType(Context context) {
        return DeviceAuthAgentImpl.deviceTypeOf(context).name();
    }
}
