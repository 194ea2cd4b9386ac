package com.netflix.mediaclient.service.webclient;

import java.net.URL;

/**
 * The endpoints the app talks to: the API host, GraphQL and SharkBoot.
 */
public interface EndpointRegistry {
    URL getGraphQlUrl();

    URL getSharkbootUrl(String path);

    URL getApiUrl(String path);

    String getApiUrlString(String path);

    /** The URL of a path on the API host (the MSL endpoints' name for getApiUrl). */
    default URL getUrl(String path) {
        return getApiUrl(path);
    }

    /** The full address of a path on the API host, as text. */
    default String getPath(String path) {
        return getApiUrlString(path);
    }
}
