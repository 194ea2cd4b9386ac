package com.netflix.mediaclient.service.deviceauth.identity;

/**
 * The device's identity as MSL presents it: ESN prefix, device key, model id and ESN.
 */
public interface DeviceIdentity {
    String getEsnPrefix();

    byte[] getDeviceKey();

    String getModelId();

    String getEsn();
}
