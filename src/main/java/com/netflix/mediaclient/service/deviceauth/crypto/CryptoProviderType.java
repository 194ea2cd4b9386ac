package com.netflix.mediaclient.service.deviceauth.crypto;

/**
 * The kinds of crypto provider; MSL keys its providers by the type's name.
 */
public enum CryptoProviderType {
    WIDEVINE;

    // Null for a name that is no type.
    public static CryptoProviderType fromName(String name) {
        for (CryptoProviderType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }
}
