package com.netflix.mediaclient.service.deviceauth.drm;

/**
 * The Widevine security level the app reports.
 */
public enum SecurityLevel {
    WIDEVINE_L3
}
