/*
 * Stand-in for the device's hardware identity (the part a Widevine CDM and the device key stand on): bytes derived
 * from the build's stable fields (manufacturer, model, board, fingerprint) and a label, so the same device always
 * gives the same bytes and another label gives others.
 */
package device;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class StandInDevice {
    private StandInDevice() {
    }

    public static byte[] derive(String label) {
        String seed = label + "|" + Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.BOARD + "|" + Build.FINGERPRINT;
        try {
            return MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
