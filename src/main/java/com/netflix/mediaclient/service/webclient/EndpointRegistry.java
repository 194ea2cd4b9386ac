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
}
