package com.netflix.mediaclient.service.deviceauth.device;

import android.content.Context;

import com.netflix.mediaclient.util.DeviceType;
import com.netflix.mediaclient.util.Logger;

/** The device's type for the client log's device context, by the device-auth agent's checks in its order. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getDeviceType(Context context) {
        DeviceType type;
        if (Logger.hasNoDisplay(context)) {
            type = DeviceType.ANDROID_STB;
        } else if (Logger.isTelevision(context)) {
            type = DeviceType.ANDROID_TV;
        } else if (Logger.hasArcFeature(context)) {
            type = DeviceType.CHROME_OS;
        } else if (Logger.isSmartDisplay(context)) {
            type = DeviceType.SMART_DISPLAY;
        } else if (Logger.isTablet(context)) {
            type = DeviceType.TABLET;
        } else {
            type = DeviceType.PHONE;
        }
        return type.name();
    }
}
