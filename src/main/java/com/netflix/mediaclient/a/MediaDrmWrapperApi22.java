/*
 * Adds the DrmApi22 interface to MediaDrmWrapper with no new behavior. Construction opens MediaDrm
 * for the UUID as the parent does.
 */
package com.netflix.mediaclient.a;

import android.annotation.TargetApi;
import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.drm.api.DrmApi22;

import java.util.UUID;

@TargetApi(22)
public class MediaDrmWrapperApi22 extends MediaDrmWrapper
        implements DrmApi22
{
    MediaDrmWrapperApi22(UUID uuid) throws UnsupportedSchemeException {
        super(uuid);
    }
}
