package com.netflix.mediaclient.service.deviceauth.crypto;

/**
 * The crypto providers MSL uses, by type: Widevine is the default and the only one. Each call makes a new provider.
 */
public final class CryptoProviderFactory {
    private CryptoProviderFactory() {
    }

    public static CryptoProvider getDefault() {
        return create(CryptoProviderType.WIDEVINE);
    }

    // Null for a type this device has no provider of.
    public static CryptoProvider create(CryptoProviderType type) {
        return type == CryptoProviderType.WIDEVINE ? new WidevineCryptoProvider() : null;
    }
}
