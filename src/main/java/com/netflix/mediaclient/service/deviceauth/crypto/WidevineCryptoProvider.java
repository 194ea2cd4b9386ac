/*
 * Each public method opens, restores or closes a DRM session, or runs one crypto operation through
 * a session. All of them share one lazily created DrmApi, and a failed open or restore closes its
 * session before rethrowing. A session must come from openSession or restoreSession before verify,
 * encrypt, sign or decrypt use its sessionId.
 */
package com.netflix.mediaclient.service.deviceauth.crypto;

import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.a.Hkdf;
import com.netflix.mediaclient.drm.api.DrmApi;
import com.netflix.mediaclient.service.msg.RegisterPushConsentResponse;
import com.netflix.mediaclient.util.CryptoSession;
import com.netflix.mediaclient.util.MediaDrmUtils;

import java.util.HashMap;

/**
 * The Widevine crypto provider: sessions on the device's DRM engine (opened with an offline key request, or restored
 * from a key-set id), and encrypt/decrypt/sign/verify done by the engine's crypto session with the session's keys.
 * The engine is opened on first use.
 */
final class WidevineCryptoProvider implements CryptoProvider {
    /**
     * The cipher and MAC algorithms are passed to getCryptoSession for every crypto operation, and
     * the mime type is used for openSession's key request.
     */
    private static final String CIPHER_ALGORITHM = "AES/CBC/NoPadding";
    private static final String MAC_ALGORITHM = "HmacSHA256";
    private static final String KEY_REQUEST_MIME_TYPE = "application/xml";

    private DrmApi drm;

    /**
     * Synchronized so that concurrent first calls create only one DrmApi; an unsupported scheme
     * becomes an IllegalStateException, and since drm stays null, creation is tried again on each
     * later call.
     */
    private synchronized DrmApi drm() {
        if (drm == null) {
            try {
                drm = Hkdf.createDrm(MediaDrmUtils.DRM_UUID);
            } catch (UnsupportedSchemeException e) {
                throw new IllegalStateException("Widevine is not supported on this device", e);
            }
        }
        return drm;
    }

    @Override
    public CryptoProviderType getType() {
        return CryptoProviderType.WIDEVINE;
    }

    @Override
    public com.netflix.msl.d.Request$ResourceLocationType getSessionType() {
        return com.netflix.msl.d.Request$ResourceLocationType.WIDEVINE;
    }

    @Override
    public CryptoSession openSession(com.netflix.msl.d.Request$ResourceLocationType type, byte[] keyData) {
        CryptoSession session = new CryptoSession();
        session.sessionId = drm().openSession();
        try {
            // The key request's data is kept on the session; if getKeyRequest throws, the session
            // just opened is closed before the exception propagates.
            session.keyRequestData = drm().getKeyRequest(session.sessionId, keyData, KEY_REQUEST_MIME_TYPE, new HashMap<>()).getData();
        } catch (RuntimeException e) {
            closeSession(session);
            throw e;
        }
        return session;
    }

    @Override
    public CryptoSession restoreSession(RegisterPushConsentResponse keySetId) {
        CryptoSession session = new CryptoSession();
        session.sessionId = drm().openSession();
        try {
            drm().restoreKeys(session.sessionId, keySetId.getKeyData());
        } catch (RuntimeException e) {
            closeSession(session);
            throw e;
        }
        // keySetId is set only after restoreKeys succeeds.
        session.keySetId = keySetId;
        return session;
    }

    @Override
    public void closeSession(CryptoSession session) {
        // A null session, or one never given a sessionId, is ignored.
        if (session != null && session.sessionId != null) {
            drm().closeSession(session.sessionId);
        }
    }

    /**
     * The engine's crypto session is fetched again on every call and never cached; keyId's key
     * data selects the key within it.
     */
    private DrmApi.CryptoSession engine(CryptoSession session) {
        return drm().getCryptoSession(session.sessionId, CIPHER_ALGORITHM, MAC_ALGORITHM);
    }

    @Override
    public boolean verify(CryptoSession session, RegisterPushConsentResponse keyId, byte[] data, byte[] signature) {
        return engine(session).verify(keyId.getKeyData(), data, signature);
    }

    @Override
    public byte[] encrypt(CryptoSession session, RegisterPushConsentResponse keyId, byte[] data, byte[] iv) {
        return engine(session).encrypt(keyId.getKeyData(), data, iv);
    }

    @Override
    public byte[] sign(CryptoSession session, RegisterPushConsentResponse keyId, byte[] data) {
        return engine(session).sign(keyId.getKeyData(), data);
    }

    @Override
    public byte[] decrypt(CryptoSession session, RegisterPushConsentResponse keyId, byte[] data, byte[] iv) {
        return engine(session).decrypt(keyId.getKeyData(), data, iv);
    }
}
