package com.netflix.mediaclient.service.deviceauth.event;

/**
 * Passed with the device info when the ESN is built; the ESN reads nothing from it.
 */
public final class EventPolicy {
}
