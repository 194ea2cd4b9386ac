package com.netflix.mediaclient.service.webclient;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * The one setting that points the endpoints at this machine. Unset (the default), every endpoint
 * keeps its https://*.example host. Set to an origin such as "http://127.0.0.1:8080" (the system
 * property nf.endpoint.local, or set()), the API/MSL, GraphQL, logging, SharkBoot, web-view and
 * crash-report URLs go to that origin instead, with their own path and query.
 */
public final class LocalEndpoint {
    public static final String PROPERTY = "nf.endpoint.local";

    private static volatile String origin = System.getProperty(PROPERTY);

    private LocalEndpoint() {
    }

    public static void set(String localOrigin) {
        origin = localOrigin;
    }

    public static String get() {
        return origin;
    }

    /** The URL, or, when the setting is on, the same path and query at the local origin. */
    public static String apply(String url) {
        String local = origin;
        if (local == null || local.isEmpty() || url == null) {
            return url;
        }
        try {
            URI uri = new URI(url);
            String rest = (uri.getRawPath() == null ? "" : uri.getRawPath()) + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
            return local.replaceAll("/+$", "") + rest;
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("Not a URL: " + url, e);
        }
    }
}
