/*
 * Declares the DRM operations the app calls, with a nested type for each request or result. A
 * session is opened, a key request is built and its response provided, and a CryptoSession on that
 * session id then encrypts, decrypts, signs and verifies by key id. Provisioning has its own
 * request and response pair, and events go to the listener passed to setOnEventListener.
 */
package com.netflix.mediaclient.drm.api;

import android.media.DeniedByServerException;

import java.util.HashMap;

/**
 * The DRM engine as the app uses it; MediaDrmWrapper adapts android.media.MediaDrm to it.
 */
public interface DrmApi {

    interface CryptoSession {
        byte[] decrypt(byte[] keyid, byte[] input, byte[] iv);

        byte[] encrypt(byte[] keyid, byte[] input, byte[] iv);

        boolean verify(byte[] keyid, byte[] message, byte[] signature);

        byte[] sign(byte[] keyid, byte[] message);
    }

    interface KeyRequest {
        byte[] getData();
    }

    interface ProvisionRequest {
        String getDefaultUrl();

        byte[] getData();
    }

    interface EventListener {
        void onEvent(DrmApi drm, byte[] sessionId, int event, int extra, byte[] data);
    }

    KeyRequest getKeyRequest(byte[] scope, byte[] init, String mimeType, HashMap<String, String> optionalParameters);

    void setOnEventListener(EventListener listener);

    byte[] openSession();

    /**
     * The framework's DeniedByServerException is what MediaDrm throws when the provisioning server
     * refuses the device, so callers must handle it here.
     */
    void provideProvisionResponse(byte[] response) throws DeniedByServerException;

    ProvisionRequest getProvisionRequest();

    void release();

    void closeSession(byte[] sessionId);

    void restoreKeys(byte[] sessionId, byte[] keySetId);

    void removeKeys(byte[] keySetId);

    byte[] provideKeyResponse(byte[] scope, byte[] response);

    byte[] getPropertyByteArray(String propertyName);

    void setPropertyString(String propertyName, String value);

    String getPropertyString(String propertyName);

    CryptoSession getCryptoSession(byte[] sessionId, String cipherAlgorithm, String macAlgorithm);
}
