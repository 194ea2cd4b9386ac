/*
 * Adapts android.media.MediaDrm to the DrmApi interface. The constructor opens one MediaDrm for a
 * scheme UUID, and every method forwards to it, wrapping platform key requests, provision requests
 * and crypto sessions in small DrmApi types. Calls whose platform versions throw checked
 * exceptions pass them through rethrowUnchecked, so those exceptions reach callers undeclared.
 * Subclasses per API level extend this class, and the last one replaces release.
 */
package com.netflix.mediaclient.a;

import android.annotation.TargetApi;
import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.drm.api.DrmApi;

import java.util.HashMap;
import java.util.UUID;

@TargetApi(18)
public class MediaDrmWrapper
        implements DrmApi
{

    /**
     * A non-static inner class, so each instance keeps a reference to its enclosing wrapper. All
     * four operations go straight to the platform session.
     */
    public final class CryptoSessionImpl
            implements DrmApi.CryptoSession
    {

        @Override
        public final byte[] decrypt(byte[] keyid, byte[] input, byte[] iv)
        {
            return session.decrypt(keyid, input, iv);
        }

        @Override
        public final byte[] encrypt(byte[] keyid, byte input[], byte iv[])
        {
            return session.encrypt(keyid, input, iv);
        }

        @Override
        public final boolean verify(byte[] keyid, byte[] message, byte[] signature)
        {
            return session.verify(keyid, message, signature);
        }

        @Override
        public final byte[] sign(byte[] keyid, byte[] message)
        {
            return session.sign(keyid, message);
        }

        protected MediaDrm.CryptoSession session;

        CryptoSessionImpl(MediaDrm.CryptoSession cryptosession)
        {
            session = cryptosession;
        }
    }

    /**
     * Exposes only the payload of a platform key request.
     */
    public static final class KeyRequestImpl
            implements DrmApi.KeyRequest
    {

        @Override
        public final byte[] getData()
        {
            return keyRequest.getData();
        }

        private MediaDrm.KeyRequest keyRequest;

        KeyRequestImpl(MediaDrm.KeyRequest keyrequest)
        {
            keyRequest = keyrequest;
        }
    }

    protected final MediaDrm mediaDrm;

    /**
     * A null UUID fails with IllegalStateException before MediaDrm is created. A scheme the device
     * lacks throws UnsupportedSchemeException.
     */
    MediaDrmWrapper(UUID uuid)
            throws UnsupportedSchemeException
    {
        if(uuid == null)
            throw new IllegalStateException("UUID can not be null");
        mediaDrm = new MediaDrm(uuid);
    }

    @Override
    public final DrmApi.KeyRequest getKeyRequest(byte[] id, byte[] message, String schema, HashMap<String, String> hashmap) {
        try {
            MediaDrm.KeyRequest keyrequest;
            // Key type 2 is MediaDrm.KEY_TYPE_OFFLINE, so the request asks for keys that can later
            // be restored by key set id.
            keyrequest = mediaDrm.getKeyRequest(id, message, schema, 2, hashmap);

            return new KeyRequestImpl(keyrequest);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final void setOnEventListener(final DrmApi.EventListener listener)
    {
        mediaDrm.setOnEventListener(new android.media.MediaDrm.OnEventListener() {

            @Override
            public final void onEvent(MediaDrm mediadrm, byte[] id, int state, int something_else, byte[] message)
            {
                // Reports the wrapper rather than the platform MediaDrm as the event source, so
                // listeners only ever see the DrmApi interface.
                listener.onEvent(MediaDrmWrapper.this, id, state, something_else, message);
            }
        });
    }

    @Override
    public final byte[] openSession()
    {
        try {
            return mediaDrm.openSession();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final void provideProvisionResponse(byte[] response)
            throws DeniedByServerException
    {
        // Unlike the other forwarding calls, this one declares its checked exception, so callers
        // must handle a server denial.
        mediaDrm.provideProvisionResponse(response);
    }

    @Override
    public final DrmApi.ProvisionRequest getProvisionRequest()
    {
        // The platform request is fetched once, here. The returned object only reads its URL and
        // data.
        final MediaDrm.ProvisionRequest request = mediaDrm.getProvisionRequest();
        return new DrmApi.ProvisionRequest() {

            @Override
            public final String getDefaultUrl()
            {
                return request.getDefaultUrl();
            }

            @Override
            public final byte[] getData()
            {
                return request.getData();
            }

        };
    }

    @Override
    public void release()
    {
        mediaDrm.release();
    }

    @Override
    public final void closeSession(byte[] b)
    {
        // An IllegalStateException from the platform is dropped, so closing a session does not
        // fail with it.
        try {
            mediaDrm.closeSession(b);
        } catch (IllegalStateException ise) {
        // Do nothing
        }

    }

    @Override
    public final void restoreKeys(byte[] sessionId, byte[] keySetId)
    {
        mediaDrm.restoreKeys(sessionId, keySetId);
    }

    @Override
    public final void removeKeys(byte[] keysSetId)
    {
        mediaDrm.removeKeys(keysSetId);
    }

    @Override
    public final byte[] provideKeyResponse(byte[] sessionId, byte[] keySetId)
    {
        try {
            // Checked platform exceptions, such as a denied key response, pass out unchanged
            // through rethrowUnchecked.
            return mediaDrm.provideKeyResponse(sessionId, keySetId);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final byte[] getPropertyByteArray(String s)
    {
        return mediaDrm.getPropertyByteArray(s);
    }

    @Override
    public final void setPropertyString(String s, String s1)
    {
        mediaDrm.setPropertyString(s, s1);
    }

    @Override
    public final String getPropertyString(String s)
    {
        return mediaDrm.getPropertyString(s);
    }

    @Override
    public final DrmApi.CryptoSession getCryptoSession(byte[] sessionId, String algo, String macAlgo)
    {
        return new CryptoSessionImpl(mediaDrm.getCryptoSession(sessionId, algo, macAlgo));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and the original Throwable is thrown as is.
        // Callers put throw before the call only to satisfy the compiler, since this method never
        // returns.
        throw (T) thrown;
    }
}
