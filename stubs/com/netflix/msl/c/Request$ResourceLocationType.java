/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.c;

/** An entity-authentication factory keyed by a master token. */
public class Request$ResourceLocationType {
    public Request$ResourceLocationType(com.netflix.msl.g.NetworkError masterToken) {
    }
}
