/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.g;

/** A master token. */
public abstract class NetworkError {
}
