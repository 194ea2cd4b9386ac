/*
 * Extends the API 22 wrapper without new members. Hkdf's factories pick it on Android versions
 * below 28.
 */
package com.netflix.mediaclient.a;

import android.annotation.TargetApi;
import android.media.UnsupportedSchemeException;

import java.util.UUID;

@TargetApi(23)
public class MediaDrmWrapperApi23
        extends MediaDrmWrapperApi22
{
    MediaDrmWrapperApi23(UUID uuid)
            throws UnsupportedSchemeException
    {
        super(uuid);
    }
}
