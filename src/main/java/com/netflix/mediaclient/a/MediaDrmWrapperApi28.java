/*
 * Hkdf's factories choose this wrapper from Android 28 on. It adds DrmApi28 and ends the platform
 * object with MediaDrm.close instead of release.
 */
package com.netflix.mediaclient.a;

import android.annotation.TargetApi;
import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.drm.api.DrmApi28;

import java.util.UUID;

@TargetApi(28)
public final class MediaDrmWrapperApi28
        extends MediaDrmWrapperApi23
        implements DrmApi28
{

    MediaDrmWrapperApi28(UUID uuid)
            throws UnsupportedSchemeException
    {
        super(uuid);
    }

    @Override
    public final void release()
    {
        mediaDrm.close();
    }
}
