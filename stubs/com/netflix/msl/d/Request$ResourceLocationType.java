/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.d;

/** A crypto session type. */
public enum Request$ResourceLocationType {
    WIDEVINE, NONE
}
