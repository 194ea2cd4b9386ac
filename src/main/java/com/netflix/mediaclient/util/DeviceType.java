package com.netflix.mediaclient.util;

/**
 * The class of device the app runs on.
 */
public enum DeviceType {
    ANDROID_STB,
    ANDROID_TV,
    CHROME_OS,
    SMART_DISPLAY,
    TABLET,
    PHONE
}
