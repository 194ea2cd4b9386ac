/*
 * Declares the operations a media DRM wrapper must provide: opening a session that yields a
 * request, installing and releasing sessions, storing and loading data, key-value properties, and
 * a Crypto object for encrypting, decrypting, signing and verifying with session keys. Events from
 * the underlying DRM reach callers through the registered Callback, which receives the wrapper,
 * session id, event and extra codes and a data payload.
 */
package com.netflix.mediaclient.media.drm;

import android.media.DeniedByServerException;

import java.util.HashMap;
import java.util.UUID;

public interface NetflixMediaDrm {

    public interface Request {
        byte[] getData();
    }

    public interface Result {
        String getName();
        byte[] getData();
    }

    public interface Callback {
        void onEvent(NetflixMediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data);
    }

    /**
     * Each constant takes a code and a session type; the constructor keeps the code in value.
     */
    enum Mode {
        STREAMING               (0, 1),
        OFFLINE                 (1, 2),
        PersistentUsageRecord   (2, 1);

        Mode(int code, int sessionType) {
            this.value = code;
        }

        private int value;
    }

    UUID ID = new UUID(-1301668207276963122L, -6645017420763422227L);

    byte[] combine(byte[] nonce, byte[] data);

    byte[] fetch(String algorithm);

    String lookup(String name);

    void put(String name, String value);

    void load(byte[] data, byte[] signature);

    void store(byte[] sessionId);

    /**
     * The checked android.media.DeniedByServerException propagates to the caller, who must handle
     * it.
     */
    void install(byte[] drmSessionId) throws DeniedByServerException;

    void release(byte[] drmSessionId);

    Result getResult();

    byte[] getBytes();

    void reset();

    Crypto createCrypto(byte[] sessionId, String sdkKeyId, String contentKeyId);

    /**
     * Returns a Request whose getData bytes are the payload produced for the new session.
     */
    Request createSession(byte[] sessionId, byte[] policyInfo, String algoName, HashMap<String, String> secretKey);

    void setCallback(Callback listener);

    interface Crypto {
        byte[] decrypt(byte[] data, byte[] decryptKey, byte[] iv);
        byte[] encrypt(byte[] data, byte[] encryptKey, byte[] iv);
        byte[] sign(byte[] data, byte[] secretKey);
        boolean verify(byte[] data, byte[] signature, byte[] secretKey);
    }
}
