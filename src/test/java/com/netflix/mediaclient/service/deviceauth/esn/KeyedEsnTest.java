/*
 * Builds a KeyedEsn from the device's Widevine ids and device key and checks two cases. An ESN
 * built the same way keeps a fixed prefix and is identical on every build, so no migration is
 * reported. A different ESN stored beforehand shows up as the old one and calls for an L3 to L3
 * migration.
 */
package com.netflix.mediaclient.service.deviceauth.esn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.netflix.mediaclient.service.deviceauth.ESNMigrationStatus;
import com.netflix.mediaclient.service.deviceauth.drm.DrmIdLoader;
import com.netflix.mediaclient.service.deviceauth.event.EventPolicy;
import com.netflix.mediaclient.util.DeviceInfo;
import com.netflix.mediaclient.util.DeviceType;
import com.netflix.mediaclient.util.MediaDrmUtils;

import device.DeviceKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ESN is built from the stand-in device the way EsnProvider does below its hidden key lookup: Widevine ids from
 * DrmIdLoader, the device key, then KeyedEsn.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyedEsnTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each call builds a fresh loader and ESN and initializes it with the context; the assertion
     * stops the test early if the Widevine ids fail to load.
     */
    private KeyedEsn newEsn() throws Exception {
        DrmIdLoader loader = new DrmIdLoader(MediaDrmUtils.DRM_UUID);
        assertTrue(loader.loadWidevineIds());
        KeyedEsn esn = new KeyedEsn(DeviceKey.NetworkError(context).NetworkError().getBytes(),
                new DeviceInfo(DeviceType.PHONE, loader), new EventPolicy());
        esn.initialize(context);
        return esn;
    }

    @Test
    public void esnIsStableAcrossInstances() throws Exception {
        KeyedEsn first = newEsn();
        assertTrue(first.getEsn().startsWith("NGP-PHONE-" + first.getModelId() + "-"));
        // A second independently built ESN must match the first, and a third must report no
        // migration, since what was stored equals what is built.
        assertEquals(first.getEsn(), newEsn().getEsn());
        assertEquals(ESNMigrationStatus.NO_ESN_MIGRATION_L3, MediaDrmUtils.getEsnMigrationStatus(newEsn()));
    }

    @Test
    public void changedEsnNeedsMigration() throws Exception {
        // Storing a different ESN first makes the newly built one differ from the saved value, and
        // getOldEsn returns that saved value.
        MediaDrmUtils.storeEsn(context, "NGP-PHONE-OLD-0");
        KeyedEsn esn = newEsn();
        assertEquals("NGP-PHONE-OLD-0", esn.getOldEsn());
        assertEquals(ESNMigrationStatus.ESN_MIGRATION_L3_2_L3, MediaDrmUtils.getEsnMigrationStatus(esn));
    }
}
