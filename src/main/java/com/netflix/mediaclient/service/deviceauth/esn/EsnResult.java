package com.netflix.mediaclient.service.deviceauth.esn;

import com.netflix.mediaclient.service.deviceauth.identity.DeviceIdentity;

/**
 * A built ESN with the identity it comes from and the ESN saved before it.
 */
public interface EsnResult extends EsnInfo, DeviceIdentity {
}
