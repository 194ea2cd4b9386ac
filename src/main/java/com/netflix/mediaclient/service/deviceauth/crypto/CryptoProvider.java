package com.netflix.mediaclient.service.deviceauth.crypto;

import com.netflix.mediaclient.service.msg.RegisterPushConsentResponse;
import com.netflix.mediaclient.util.CryptoSession;

/**
 * The DRM-backed crypto MSL uses: sessions restored by key-set id, and encrypt/decrypt/sign/verify
 * with a key id inside a session.
 */
public interface CryptoProvider {
    CryptoProviderType getType();

    /** The kind of crypto session this provider opens. */
    com.netflix.msl.d.Request$ResourceLocationType getSessionType();

    CryptoSession openSession(com.netflix.msl.d.Request$ResourceLocationType type, byte[] keyData);

    CryptoSession restoreSession(RegisterPushConsentResponse keySetId);

    void closeSession(CryptoSession session);

    boolean verify(CryptoSession session, RegisterPushConsentResponse keyId, byte[] data, byte[] signature);

    byte[] encrypt(CryptoSession session, RegisterPushConsentResponse keyId, byte[] data, byte[] iv);

    byte[] sign(CryptoSession session, RegisterPushConsentResponse keyId, byte[] data);

    byte[] decrypt(CryptoSession session, RegisterPushConsentResponse keyId, byte[] data, byte[] iv);
}
