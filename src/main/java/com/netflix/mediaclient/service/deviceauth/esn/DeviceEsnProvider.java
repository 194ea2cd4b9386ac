package com.netflix.mediaclient.service.deviceauth.esn;

/**
 * A source of the device's ESN.
 */
public interface DeviceEsnProvider {
    String getEsn();
}
