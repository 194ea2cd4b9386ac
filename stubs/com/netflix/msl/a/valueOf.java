/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.a;

/** A crypto context that does nothing (no crypto). */
public class valueOf extends values {
    public valueOf() {
    }
}
