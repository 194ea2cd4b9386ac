package com.netflix.mediaclient.service.deviceauth;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.deviceauth.esn.DeviceEsnProvider;
import com.netflix.mediaclient.service.deviceauth.identity.DeviceIdentity;
import com.netflix.mediaclient.util.DeviceType;
import com.netflix.nfgsdk.internal.PlatformClientContext;

/**
 * The device-auth agent ("deviceAuth"): the device type, the ESN and its migration, the device id
 * from the server and the SSO token shared with other apps. MSL reads the device identity from it.
 */
public interface DeviceAuthAgent extends Agent {
    DeviceType getDeviceType();

    DeviceEsnProvider getEsnProvider();

    String getDeviceId();

    boolean isEsnMigrationNeeded();

    void onDeviceIdReceived(String deviceId);

    void onSsoTokenReceived(String ssoToken);

    default PlatformClientContext getAgentContext() {
        return getClientContext();
    }

    DeviceIdentity getDeviceIdentity();

    // The ESN saved before the current one.
    String getPreviousEsn();

    // Authorized once the server has given the device its id.
    default boolean isDeviceAuthorized() {
        return getDeviceId() != null;
    }

    default void onMslError(String message) {
        Log.e("nf_deviceAuthAgent", "MSL error: " + message);
    }

    default void onMslEvent(String message) {
        Log.i("nf_deviceAuthAgent", "MSL event: " + message);
    }
}
