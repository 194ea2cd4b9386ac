/*
 * Builds the ESN from a device key and DeviceInfo. buildEsn runs HMAC-SHA256, keyed with
 * deviceKey, over the Widevine unique id and appends the hex digest to the prefix and model id,
 * which are also exposed on their own.
 */
package com.netflix.mediaclient.service.deviceauth.esn;

import com.netflix.mediaclient.service.deviceauth.event.EventPolicy;
import com.netflix.mediaclient.util.DeviceInfo;
import com.netflix.mediaclient.util.HexUtils;

import java.util.Arrays;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The ESN: a prefix for the device type, the model id, and the Widevine device unique id keyed
 * (HMAC-SHA256) with the device key.
 */
public final class KeyedEsn extends BaseEsn {
    private final byte[] deviceKey;
    private final DeviceInfo deviceInfo;
    private final EventPolicy eventPolicy;

    public KeyedEsn(byte[] deviceKey, DeviceInfo deviceInfo, EventPolicy eventPolicy) {
        this.deviceKey = deviceKey;
        this.deviceInfo = deviceInfo;
        this.eventPolicy = eventPolicy;
    }

    @Override
    protected String buildEsn() {
        byte[] uniqueId = this.deviceInfo.getDeviceUniqueId();
        // Without the unique id there is nothing to key, so the build fails rather than make an
        // ESN.
        if (uniqueId == null) {
            throw new IllegalStateException("No Widevine device unique id");
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(this.deviceKey, "HmacSHA256"));
            // Only the first 16 of the 32 digest bytes are kept, giving 32 uppercase hex
            // characters; for device type T and model M the result reads NGP-T-M- followed by
            // them.
            byte[] digest = Arrays.copyOf(mac.doFinal(uniqueId), 16);
            return getEsnPrefix() + getModelId() + "-" + HexUtils.toHex(digest).toUpperCase(Locale.US);
        } catch (Exception e) {
            throw new IllegalStateException("Unable to build the ESN", e);
        }
    }

    @Override
    public String getEsnPrefix() {
        return "NGP-" + this.deviceInfo.getDeviceType().name() + "-";
    }

    @Override
    public byte[] getDeviceKey() {
        return this.deviceKey;
    }

    @Override
    public String getModelId() {
        return this.deviceInfo.getModelId();
    }
}
