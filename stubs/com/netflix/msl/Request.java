/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl;

/** A key-exchange factory over the app's service provider. */
public class Request {
    private final com.netflix.msl.client.b.Request$ResourceLocationType provider;

    public Request(com.netflix.msl.client.b.Request$ResourceLocationType provider) {
        this.provider = provider;
    }
}
