/*
 * Stand-in for the Widevine CDM behind android.media.MediaDrm, whose natives do not run on the JVM: a Robolectric
 * shadow (registered in src/test/resources/robolectric.properties) with the members the app calls. It knows the
 * Widevine scheme only; its device unique id and system id come from the stand-in device (StandInDevice); string
 * properties set are kept; sessions are random ids. No keys, provisioning or crypto sessions.
 */
package device;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaDrm.class)
public class StandInMediaDrm {
    static final UUID WIDEVINE = new UUID(-1301668207276963122L, -6645017420763422227L);

    private final Map<String, String> properties = new HashMap<>();

    @Implementation
    protected void __constructor__(UUID uuid) throws UnsupportedSchemeException {
        if (!WIDEVINE.equals(uuid)) {
            throw new UnsupportedSchemeException("Unsupported scheme " + uuid);
        }
        byte[] system = StandInDevice.derive("systemId");
        properties.put("systemId", String.valueOf(((system[0] & 0xff) << 8) | (system[1] & 0xff)));
    }

    @Implementation
    protected String getPropertyString(String name) {
        return properties.get(name);
    }

    @Implementation
    protected void setPropertyString(String name, String value) {
        properties.put(name, value);
    }

    @Implementation
    protected byte[] getPropertyByteArray(String name) {
        return MediaDrm.PROPERTY_DEVICE_UNIQUE_ID.equals(name) ? StandInDevice.derive("deviceUniqueId") : null;
    }

    @Implementation
    protected byte[] openSession() {
        byte[] id = new byte[16];
        new SecureRandom().nextBytes(id);
        return id;
    }

    @Implementation
    protected void closeSession(byte[] sessionId) {
    }

    @Implementation
    protected void close() {
    }

    @Implementation
    protected void release() {
    }
}
