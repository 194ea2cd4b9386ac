/*
 * Resolves the service URLs the client calls. The API host is fixed at construction: a debug build
 * can take it from a preference or from the environment value, and any other build uses the
 * production host. The GraphQL URL is built once and cached, the sharkboot URL is cached only for
 * the last path requested, and the API URLs are rebuilt on every call. Every URL string passes
 * through LocalEndpoint.apply before it is returned or parsed.
 */
package com.netflix.mediaclient.service.deviceauth;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.ServiceState;
import com.netflix.mediaclient.service.deviceauth.esn.EsnConfig;
import com.netflix.mediaclient.service.webclient.EndpointRegistry;
import com.netflix.mediaclient.service.webclient.LocalEndpoint;
import com.netflix.mediaclient.util.DebugFlags;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.net.MalformedURLException;
import java.net.URL;

public final class EndpointRegistryProvider implements EndpointRegistry
{
    /**
     * Chosen once in the constructor, so a later change to the preference takes effect only when a
     * new instance is built.
     */
    private final String apiHostname;
    private final Context appContext;
    private URL graphQlUrl;
    private final PlatformClientContext platformContext;
    private URL sharkbootUrl;
    private String sharkbootPath;
    
    public EndpointRegistryProvider(final PlatformClientContext platformContext) {
        this.appContext = platformContext.getContext();
        final boolean debug = DebugFlags.DEBUG;
        String hostname;
        // debug builds may override the api hostname from preferences or pick it by environment
        if (debug && StringUtils.isNotEmpty(hostname = PreferenceUtils.getString(this.appContext, "api_hostname_preference", ""))) {
            if (Log.isLoggable()) {
                Log.d("nf_EndpointRegistryProvider", "DEBUG: Setting api hostname to " + hostname);
            }
        }
        else {
            hostname = "android.prod.cloud.vendor.example";
            if (debug) {
                switch (com.netflix.msl.client.j.AuthFailureError.AuthFailureError(this.appContext)) {
                    case STAGING:
                        hostname = "android.staging.cloud.vendor.example";
                        break;
                    case INT:
                        hostname = "android.int.cloud.vendor.example";
                        break;
                    case TEST:
                        hostname = "android.test.cloud.vendor.example";
                        break;
                    default:
                        break;
                }
            }
        }
        this.apiHostname = hostname;
        // Construction also publishes the EsnConfig singleton to ServiceState as a side effect.
        ServiceState.setEsnConfig(EsnConfig.getInstance());
        this.platformContext = platformContext;
    }
    
    public static EdgeStack create(final Context context) {
        return com.netflix.msl.client.j.AuthFailureError.AuthFailureError(context);
    }
    
    /**
     * String concatenation turns a null path into the text "null", unlike getApiUrlString, which
     * treats null as empty.
     */
    private static URL buildUrl(final String host, final String path) {
        try {
            return new URL(LocalEndpoint.apply("https://" + host + path));
        }
        catch (MalformedURLException ex) {
            throw new IllegalStateException("Unable to create URL", ex);
        }
    }
    
    @Override
    public final URL getGraphQlUrl() {
        // The environment is read only on the first call; after that the cached URL is returned
        // even if the environment changes.
        if (this.graphQlUrl != null) {
            return this.graphQlUrl;
        }
        final StringBuilder sb = new StringBuilder().append("https://");
        String host = "android.ngp.prod.cloud.vendor.example";
        if (DebugFlags.DEBUG) {
            switch (com.netflix.msl.client.j.AuthFailureError.AuthFailureError(this.appContext)) {
                case STAGING:
                    host = "android.ngp.staging.cloud.vendor.example";
                    break;
                case INT:
                // INT and TEST share one host here, and STAGING has its own.
                case TEST:
                    host = "android.ngp.test.cloud.vendor.example";
                    break;
                default:
                    break;
            }
        }
        final StringBuilder append = sb.append(host).append("/graphql");
        try {
            this.graphQlUrl = new URL(LocalEndpoint.apply(append.toString()));
            return this.graphQlUrl;
        }
        catch (MalformedURLException ex) {
            throw new IllegalStateException("getGraphQLApiUri:: Unable to create URL", ex);
        }
    }
    
    @Override
    public final URL getSharkbootUrl(final String path) {
        // Only one path is cached. Calling with "a" and then "a" again reuses the URL, while a
        // call with "b" rebuilds it and replaces the cache.
        if (this.sharkbootUrl != null && StringUtils.equalsNullSafe(path, this.sharkbootPath)) {
            return this.sharkbootUrl;
        }
        final StringBuilder sb = new StringBuilder();
        String host = "android.sharkboot.vendor.example";
        if (DebugFlags.DEBUG) {
            // Only INT and TEST switch the sharkboot host; STAGING keeps the production host.
            switch (com.netflix.msl.client.j.AuthFailureError.AuthFailureError(this.appContext)) {
                case INT:
                case TEST:
                    host = "sharkboot.test.vendor.example";
                    break;
                default:
                    break;
            }
        }
        final StringBuilder append = sb.append("https://").append(host).append("/sharkboot/").append(path).append("?appId=").append(this.platformContext.getAppId());
        try {
            this.sharkbootUrl = new URL(LocalEndpoint.apply(append.toString()));
            // The path is recorded only after parsing succeeds, so a failed build leaves the
            // previous cache entry in place.
            this.sharkbootPath = path;
            return this.sharkbootUrl;
        }
        catch (MalformedURLException ex) {
            throw new IllegalStateException("Unable to create URL", ex);
        }
    }
    
    @Override
    public final URL getApiUrl(final String path) {
        return buildUrl(this.apiHostname, path);
    }
    
    @Override
    public final String getApiUrlString(final String path) {
        final StringBuilder sb = new StringBuilder();
        sb.append("https://");
        sb.append(this.apiHostname);
        sb.append((path != null) ? path : "");
        return LocalEndpoint.apply(sb.toString());
    }
}
