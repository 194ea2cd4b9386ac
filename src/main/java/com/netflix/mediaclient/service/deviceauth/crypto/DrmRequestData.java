package com.netflix.mediaclient.service.deviceauth.crypto;

import org.bouncycastle.crypto.DerivationParameters;

/**
 * The input of Hkdf: input keying material, an optional salt (null: HashLen zero bytes) and the info.
 */
public final class DrmRequestData implements DerivationParameters {
    private final byte[] ikm;
    private final byte[] salt;
    private final byte[] info;

    public DrmRequestData(byte[] ikm, byte[] salt, byte[] info) {
        this.ikm = ikm;
        this.salt = salt;
        this.info = info == null ? new byte[0] : info;
    }

    public byte[] getIkm() {
        return ikm;
    }

    public byte[] getSalt() {
        return salt;
    }

    public byte[] getInfo() {
        return info;
    }
}
