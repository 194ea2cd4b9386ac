/*
 * Stand-in for the device-key source that the app reaches only through a hidden class lookup (EsnProvider,
 * MslContext): a static NetworkError(Context) that gives the key holder. The key comes from the stand-in device
 * (StandInDevice), so it is the same on every start. The lookup itself stays hidden and is not pointed here.
 */
package device;

import android.content.Context;

import com.netflix.mediaclient.util.HexUtils;

public final class DeviceKey {
    private DeviceKey() {
    }

    public static com.netflix.msl.e.NoConnectionError NetworkError(Context context) {
        final String key = HexUtils.toHex(StandInDevice.derive("deviceKey"));
        return new com.netflix.msl.e.NoConnectionError() {
            public String NetworkError() {
                return key;
            }

            public int NoConnectionError() {
                return 1;
            }
        };
    }
}
