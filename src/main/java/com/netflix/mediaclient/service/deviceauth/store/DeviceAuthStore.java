package com.netflix.mediaclient.service.deviceauth.store;

/**
 * The device-auth store the platform factory creates once and hands to the MSL agent (the MSL
 * side of the device's authentication).
 */
public class DeviceAuthStore {
}
