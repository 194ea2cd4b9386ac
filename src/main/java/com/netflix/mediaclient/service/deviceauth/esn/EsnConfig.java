package com.netflix.mediaclient.service.deviceauth.esn;

/**
 * The one ESN configuration of the process, handed to ServiceState by the endpoint registry.
 */
public final class EsnConfig {
    private static final EsnConfig INSTANCE = new EsnConfig();

    private EsnConfig() {
    }

    public static EsnConfig getInstance() {
        return INSTANCE;
    }
}
